/*
 * Toggles whether players ignore teleportations, keeping their names in a public static list that
 * other code can read. With no argument the sender toggles themself; the single argument "check"
 * reports the sender's own state; any other single argument toggles the named online player. Every
 * reply starts with the shared prefix from Data.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tptoggle implements CommandExecutor {
    // Names of players who currently ignore teleportations
    public static ArrayList<String> tptoggle = new ArrayList<>();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                if (player.hasPermission("system.tp.tptoggle")) {
                    if (tptoggle.contains(player.getName())) {
                        tptoggle.remove(player.getName());
                        player.sendMessage(Data.getPrefix() + "§7Du ignorierst nun keine Teleportationen mehr.");
                    } else {
                        tptoggle.add(player.getName());
                        player.sendMessage(Data.getPrefix() + "§7Du ignorierst nun Teleportationen.");
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else if (args.length == 1) {
                // The lookup runs even for "check", but the keyword test below comes first, so a
                // player named check cannot be toggled by name; "check" also needs no permission.
                Player target = Bukkit.getPlayer(args[0]);
                if (args[0].equalsIgnoreCase("check")) {
                    if (tptoggle.contains(player.getName())) {
                        player.sendMessage(Data.getPrefix() + "Dein TpToggle ist §aaktiviert!");
                    } else {
                        player.sendMessage(Data.getPrefix() + "Dein TpToggle ist §cdeaktiviert!");
                    }
                } else {
                    if (player.hasPermission("system.tp.tptoggle.other")) {
                        // Bukkit.getPlayer returns null when no online player matches the
                        // argument.
                        if (target != null) {
                            if (tptoggle.contains(target.getName())) {
                                tptoggle.remove(target.getName());
                                player.sendMessage(Data.getPrefix() + "§7Der Spieler §7"+target.getName()+" §7ignoriert nun keine Teleportationen mehr.");
                            } else {
                                tptoggle.add(target.getName());
                                player.sendMessage(Data.getPrefix() + "§7Der Spieler §7"+target.getName()+" §7ignoriert nun Teleportationen.");
                            }
                        } else {
                            player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                        }
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                }
            } else {
                player.sendMessage(Data.getPrefix() + "Nutze /tptoggle");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        // Bukkit treats false as a failed command and also sends the usage text from the plugin
        // description, on every path.
        return false;
    }
}
