// Stand-in for the Bukkit API (stubs/, see README): only the members that the plug-in calls.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    /** The online players and the loaded worlds by name; standin.ConsoleServer fills them. */
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final Map<String, World> worlds = new LinkedHashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    private Bukkit() {
    }

    /** The online player with this exact name ignoring case, else the shortest name that starts with it. */
    public static Player getPlayer(String name) {
        String wanted = name.toLowerCase(Locale.ROOT);
        Player found = null;
        for (Player player : players.values()) {
            String lower = player.getName().toLowerCase(Locale.ROOT);
            if (lower.equals(wanted)) {
                return player;
            }
            if (lower.startsWith(wanted) && (found == null || lower.length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }
}
