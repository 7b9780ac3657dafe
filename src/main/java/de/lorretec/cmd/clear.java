/*
 * Handles /clear, which empties either the sender's own inventory or, given one name, another
 * online player's inventory. Each case needs its own permission, and only players may use the
 * command.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class clear implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // With no arguments the sender clears their own inventory. With one argument a named
            // target is cleared. Any other count prints the usage line.
            if (args.length == 0) {
                if (player.hasPermission("system.command.clear")) {
                    player.getInventory().clear();
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else if (args.length == 1) {
                // The lookup runs before the permission check, but a missing target is only
                // reported to senders who hold the permission.
                Player target = Bukkit.getPlayer(args[0]);
                if (player.hasPermission("system.command.clear.other")) {
                    if (target != null) {
                        target.getInventory().clear();
                        player.sendMessage(Data.getPrefix() + "Das Inventar von " + target.getName() + " wurde geleert.");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else {
                player.sendMessage(Data.getPrefix() + "Nutze /clear");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        // Every path returns false, and Bukkit then also sends the usage text from plugin.yml if
        // one is set.
        return false;
    }
}
