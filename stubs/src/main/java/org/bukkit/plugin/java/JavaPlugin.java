// Stand-in for the Bukkit API (stubs/, see README): only the members that the plug-in calls.
package org.bukkit.plugin.java;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
    private final List<PluginCommand> commands = new ArrayList<>();
    private PluginDescriptionFile description;
    private Logger logger;

    /** Called by the server that loads the plug-in: hands it its description, commands and logger. */
    public final void init(PluginDescriptionFile description) {
        this.description = description;
        this.logger = Logger.getLogger(description.getName());
        description.getCommands().forEach((name, properties) -> commands.add(new PluginCommand(name, properties, this)));
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /** The command declared in plugin.yml under this name or alias, or null. */
    public PluginCommand getCommand(String name) {
        for (PluginCommand command : commands) {
            if (command.matches(name)) {
                return command;
            }
        }
        return null;
    }

    public void onEnable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
