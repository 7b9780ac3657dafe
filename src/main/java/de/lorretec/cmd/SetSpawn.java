/*
 * Saves the sending player's current location to spawn.yml as six top-level keys: world name, x,
 * y, z, yaw and pitch. Spawn reads the same keys back from the same file. Only a player with
 * system.command.setspawn who gives no arguments reaches the save. The console, a missing
 * permission and extra arguments each get a message instead.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores the sender's location as the spawn, which /spawn reads.
 */
public class SetSpawn implements CommandExecutor {
    // Lies under the server's folder, where a server keeps its plug-ins' folders.
    static final File FILE = new File("plugins/SystemV1", "spawn.yml");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("system.command.setspawn")) {
                if (args.length == 0) {
                    Location location = player.getLocation();
                    // Loading the existing file before setting keys keeps any other keys in it; a
                    // missing file gives an empty configuration to start from.
                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(FILE);
                    cfg.set("world", location.getWorld().getName());
                    cfg.set("x", location.getX());
                    cfg.set("y", location.getY());
                    cfg.set("z", location.getZ());
                    cfg.set("yaw", location.getYaw());
                    cfg.set("pitch", location.getPitch());
                    try {
                        cfg.save(FILE);
                        // The confirmation is sent only once save has returned without an
                        // IOException.
                        player.sendMessage(Data.getPrefix() + "Der Spawn wurde gesetzt.");
                    } catch (IOException e) {
                        player.sendMessage(Data.getPrefix() + "§cDer Spawn konnte nicht gespeichert werden.");
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + "Nutze /setspawn");
                }
            } else {
                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        // False in every branch, so the server follows each reply with the command's usage line,
        // as the tests expect ("/setspawn" after the refusal).
        return false;
    }
}
