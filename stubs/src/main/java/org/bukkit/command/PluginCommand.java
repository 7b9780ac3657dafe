// Stand-in for the Bukkit API (stubs/, see README): only the members that the plug-in calls.
package org.bukkit.command;

import java.util.List;
import java.util.Map;

/** A command declared in plugin.yml; its executor is the plug-in itself until one is set. */
public class PluginCommand extends Command {
    private final List<?> aliases;
    private CommandExecutor executor;

    public PluginCommand(String name, Map<String, Object> properties, CommandExecutor owner) {
        super(name, properties == null ? null : (String) properties.get("usage"));
        Object aliases = properties == null ? null : properties.get("aliases");
        this.aliases = aliases instanceof List ? (List<?>) aliases : aliases == null ? List.of() : List.of(aliases);
        this.executor = owner;
    }

    public boolean matches(String label) {
        return getName().equals(label) || aliases.contains(label);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; a false return sends the usage, with <command> replaced by the label, a message a line. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }
}
