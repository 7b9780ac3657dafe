/*
 * Lets a player block or unblock incoming private messages. It keeps the blocked player names in a
 * static list that msg and r check before they deliver anything.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msgtoggle implements CommandExecutor {
    /**
     * Holds names, not player objects, so a block stays in place after the player reconnects. It
     * is kept only in memory, so a restart empties it.
     */
    public static ArrayList<String> messagedisable = new ArrayList<String>();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Permission is checked before the argument count, so players without it never see the
            // usage hint.
            if (player.hasPermission("system.command.msgtoggle")) {
                if (args.length == 0) {
                    // Each call flips the state: a name in the list is removed and unblocked,
                    // otherwise it is added. The "aktiviert" message therefore means blocking is
                    // now on.
                    if (messagedisable.contains(player.getName())) {
                        player.sendMessage(Data.getPrefix() +"Dein MsgToggle wurde §cdeaktiviert§7!");
                        messagedisable.remove(player.getName());
                    } else {
                        player.sendMessage(Data.getPrefix() +"Dein MsgToggle wurde §aaktiviert§7!");
                        messagedisable.add(player.getName());
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + "Nutze: /msgtoggle");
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
