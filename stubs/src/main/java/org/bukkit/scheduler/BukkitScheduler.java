// Stand-in for the Bukkit API (stubs/, see README): only the members that the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    /** Runs the task off the server thread. */
    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        new Thread(task, "async task").start();
    }
}
