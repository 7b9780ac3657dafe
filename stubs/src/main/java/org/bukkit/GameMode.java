// Stand-in for the Bukkit API (stubs/, see README): only the members that the plug-in calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
