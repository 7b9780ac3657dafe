/*
 * Registers this plugin's chat commands and its event listener when the server enables it, then
 * starts an asynchronous version lookup. Command classes share state through the static maps
 * declared here and through static lists in the command classes themselves, such as the msgtoggle
 * block list. Every executor is a fresh instance that keeps no fields of its own, so all
 * per-player state lives in those static collections and lasts only while the server runs.
 */
package de.lorretec;

import de.lorretec.cmd.Feed;
import de.lorretec.cmd.Heal;
import de.lorretec.cmd.SetSpawn;
import de.lorretec.cmd.Spawn;
import de.lorretec.cmd.clear;
import de.lorretec.cmd.download;
import de.lorretec.cmd.fly;
import de.lorretec.cmd.gamemode;
import de.lorretec.cmd.invsee;
import de.lorretec.cmd.msg;
import de.lorretec.cmd.msgtoggle;
import de.lorretec.cmd.r;
import de.lorretec.cmd.tp;
import de.lorretec.cmd.tptoggle;
import de.lorretec.listener.Listeners;
import de.lorretec.manager.UpdateChecker;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private void createConfig(YamlConfiguration cfg, File cfgFile) {

    }

    /**
     * Maps a player's name to the name of the last player they exchanged a private message with.
     * msg and r write both directions after each delivered message, and r reads it to find the
     * reply target.
     */
    public static HashMap<String, String> lastMessager = new HashMap<>();
    public static HashMap<String, String> lastMessage = new HashMap<>();

    @Override
    public void onEnable() {
        System.out.println("SystemV1 - Version " + getDescription().getVersion() + " - /download, /hilfe");

        // getCommand only finds commands declared in the plugin's plugin.yml; an undeclared name
        // returns null, and the chained setExecutor call would then throw.
        getCommand("setspawn").setExecutor(new SetSpawn());
        getCommand("spawn").setExecutor(new Spawn());
        getCommand("heal").setExecutor(new Heal());
        getCommand("feed").setExecutor(new Feed());
        getCommand("fly").setExecutor(new fly());
        getCommand("gamemode").setExecutor(new gamemode());
        getCommand("download").setExecutor(new download());
        getCommand("clear").setExecutor(new clear());
        getCommand("tp").setExecutor(new tp());
        getCommand("tptoggle").setExecutor(new tptoggle());
        getCommand("msg").setExecutor(new msg());
        getCommand("r").setExecutor(new r());
        getCommand("msgtoggle").setExecutor(new msgtoggle());
        getCommand("invsee").setExecutor(new invsee());

        Bukkit.getPluginManager().registerEvents(new Listeners(), this);

        // The callback compares the plugin.yml version with the fetched string by exact equality,
        // so any difference, including a lower remote version, is logged as an available update.
        new UpdateChecker(this, 90842).getVersion(version -> {
            if (this.getDescription().getVersion().equals(version)) {
                this.getLogger().info("Es wurde kein neues Update gefunden.");
            } else {
                this.getLogger().info("Es ist ein neues Update verfügbar! Ihre Version: " + this.getDescription().getVersion() + "! Aktuellste Version: " + version);
            }
        });

    }


}
