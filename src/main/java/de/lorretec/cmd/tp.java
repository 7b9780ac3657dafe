/*
 * Handles /tp in two forms. One name teleports the sender to that player. Two names teleport the
 * first player to the second. Both forms read the tptoggle block list, and a name in it prevents
 * the teleport.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tp implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // The single permission node covers both forms, and it is checked before the argument
            // count. Senders without it get only the missing-permission message.
            if (player.hasPermission("system.command.tp")) {
                if (args.length == 1) {
                   // Only the destination player's block is checked here. The sender's own
                   // presence in the list does not stop them from teleporting.
                   Player target = Bukkit.getPlayer(args[0]);
                   if (target != null) {
                       if (tptoggle.tptoggle.contains(target.getName())) {
                           player.sendMessage(Data.getPrefix() + "Dieser Spieler hat jegliche Teleportationen deaktiviert");
                       } else {
                           player.sendMessage(Data.getPrefix() + "Du hast dich Teleportiert zu §a" + target.getName() + "§7.");
                           // The message goes out before the teleport, so it is sent even if the
                           // teleport call itself does not move the player.
                           player.teleport(target.getLocation());
                       }
                   } else {
                       player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                   }
                } else if (args.length == 2) {
                    // In the two-name form the first argument is the player to move and the second
                    // is the destination, for example "/tp <a> <b>" moves a to b.
                    Player user = Bukkit.getPlayer(args[0]);
                    Player target = Bukkit.getPlayer(args[1]);
                    if (user != null) {
                       if (target != null) {
                           // A block by the destination is checked first, then a block by the
                           // player being moved. Both cases send the same two messages, so the
                           // wording does not tell which player blocked it.
                           if (tptoggle.tptoggle.contains(target.getName())) {
                               player.sendMessage(Data.getPrefix() + "Der Spieler zu dem Teleportiert werden soll akzeptiert keine Teleportationen.");
                               user.sendMessage(Data.getPrefix() + "Deine Teleportation konnte nicht durchgeführt werden, da der Target dem Teleport geblockt hat.");
                           } else if (tptoggle.tptoggle.contains(user.getName())) {
                               player.sendMessage(Data.getPrefix() + "Der Spieler zu dem Teleportiert werden soll akzeptiert keine Teleportationen.");
                               user.sendMessage(Data.getPrefix() + "Deine Teleportation konnte nicht durchgeführt werden, da der Target dem Teleport geblockt hat.");
                           }else {
                               // Confirmations go to the sender and to the moved player before the
                               // teleport is carried out.
                               player.sendMessage(Data.getPrefix() + "Der Spieler wurde erfolgreich Teleportiert!");
                               user.sendMessage(Data.getPrefix() + "Du wurdest zu §7"+target.getName()+" §7teleportiert.");
                               user.teleport(target.getLocation());
                           }
                       } else {
                           player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                       }
                    } else {
                        // A missing first name gives the same not-found text as a missing second
                        // one.
                        player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                    }
                } else {
                    // Any other argument count shows only the one-name usage.
                    player.sendMessage(Data.getPrefix() + "Nutze /tp <Spieler>");
                }
            } else {
                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        return false;
    }
}
