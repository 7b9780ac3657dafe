package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The shape that /heal, /feed and /fly share with /clear: with no argument it acts on the sender
 * and needs system.command.<name>, with one name it acts on that online player and needs
 * system.command.<name>.other.
 */
abstract class SelfOrOtherCommand implements CommandExecutor {
    private final String name;

    SelfOrOtherCommand(String name) {
        this.name = name;
    }

    /** Acts on the player and returns what was done to it, such as "geheilt". */
    abstract String apply(Player target);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                if (player.hasPermission("system.command." + name)) {
                    player.sendMessage(Data.getPrefix() + "Du wurdest " + apply(player) + ".");
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else if (args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);
                if (player.hasPermission("system.command." + name + ".other")) {
                    if (target != null) {
                        player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " wurde " + apply(target) + ".");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else {
                player.sendMessage(Data.getPrefix() + "Nutze /" + name);
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        return false;
    }
}
