/*
 * Handles /invsee, which opens another online player's inventory for the sender. It needs exactly
 * one name argument and the invsee permission, and only players may use it.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class invsee implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 1) {
                // The name is resolved before the permission check, but a failed lookup is only
                // reported to permitted senders.
                Player target = Bukkit.getPlayer(args[0]);
                if (player.hasPermission("system.command.invsee")) {
                    if (target != null) {
                        // The target's live PlayerInventory is opened, not a copy, so items moved
                        // in this view change the target's actual inventory.
                        player.openInventory(target.getInventory());
                        player.sendMessage(Data.getPrefix() + "Du hast das Inventar von §7" + target.getName() + " §7geöffnet.");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else {
                player.sendMessage(Data.getPrefix() + "Nutze /invsee");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        return false;
    }
}
