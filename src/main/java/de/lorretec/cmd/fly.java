package de.lorretec.cmd;

import org.bukkit.entity.Player;

/**
 * Switches whether the sender, or one named online player, may fly.
 */
public class fly extends SelfOrOtherCommand {
    public fly() {
        super("fly");
    }

    @Override
    String apply(Player target) {
        target.setAllowFlight(!target.getAllowFlight());
        return target.getAllowFlight() ? "in den Flugmodus §aversetzt§7" : "aus dem Flugmodus §cgenommen§7";
    }
}
