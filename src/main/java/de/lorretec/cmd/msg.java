/*
 * Handles /msg, which sends a private message from one player to another online player. It checks
 * the target against the msgtoggle block list, shows the text to both sides, and records each as
 * the other's last partner in Main.lastMessager so that /r can reply.
 */
package de.lorretec.cmd;

import de.lorretec.Main;
import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msg implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // At least a name and one word are required, so "/msg <name>" alone prints usage.
            if (args.length > 1) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target != null) {
                    String msg = "";
                    // The words after the name are joined, each followed by a space. For example,
                    // "/msg <name> hi there" yields "hi there " with a trailing space.
                    for (int i = 1; i < args.length; i++) {
                        msg = msg + args[i] + " ";
                    }
                    // The block list holds names of players who turned messages off. The check
                    // uses the target's resolved name, not the raw argument.
                    if (msgtoggle.messagedisable.contains(target.getName())) {
                        player.sendMessage(Data.getPrefix() + "Dieser Spieler ignoriert jegliche Nachrichten!");
                    } else {
                        target.sendMessage("§r§b§lNACHRICHT von §b§l"+player.getName()+"§r §8| §r§7"+msg);
                        player.sendMessage("§r§b§lNACHRICHT an §b§l"+target.getName()+"§r §8| §r§7"+msg);
                        // Both directions are stored, so either the sender or the recipient can
                        // answer next with /r. Each write replaces the previous partner.
                        Main.lastMessager.put(target.getName(), player.getName());
                        Main.lastMessager.put(player.getName(), target.getName());
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                }
            } else {
                player.sendMessage(Data.getPrefix() + "Nutze /msg <Spieler> <Nachricht>");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        return false;
    }
}
