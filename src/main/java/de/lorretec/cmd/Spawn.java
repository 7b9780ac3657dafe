/*
 * Moves a player to the location that SetSpawn saved, reading SetSpawn.FILE again on each call. No
 * permission is checked, and only a player who gives no arguments is moved.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to the spawn that /setspawn stored.
 */
public class Spawn implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                YamlConfiguration cfg = YamlConfiguration.loadConfiguration(SetSpawn.FILE);
                // Only the world key decides whether a spawn exists; a coordinate key that is
                // absent reads as 0 through getDouble.
                if (cfg.getString("world") != null) {
                    // The world is found by its saved name, and the YAML round trip gives yaw and
                    // pitch back as doubles, so they are narrowed to float again.
                    player.teleport(new Location(Bukkit.getWorld(cfg.getString("world")), cfg.getDouble("x"), cfg.getDouble("y"),
                            cfg.getDouble("z"), (float) cfg.getDouble("yaw"), (float) cfg.getDouble("pitch")));
                    player.sendMessage(Data.getPrefix() + "Du wurdest zum Spawn teleportiert.");
                } else {
                    player.sendMessage(Data.getPrefix() + "§cEs wurde noch kein Spawn gesetzt.");
                }
            } else {
                player.sendMessage(Data.getPrefix() + "Nutze /spawn");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        // False in every branch, so "/spawn" follows each reply.
        return false;
    }
}
