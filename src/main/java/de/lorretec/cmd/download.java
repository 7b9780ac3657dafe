package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the sender where the plug-in is downloaded: the resource page whose id Main hands the
 * UpdateChecker.
 */
public class download implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            sender.sendMessage(Data.getPrefix() + "Das Plugin gibt es hier: §ahttps://www.spigotmc.org/resources/90842/");
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        return false;
    }
}
