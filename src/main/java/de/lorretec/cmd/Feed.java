package de.lorretec.cmd;

import org.bukkit.entity.Player;

/**
 * Sets the food level of the sender, or of one named online player, to full.
 */
public class Feed extends SelfOrOtherCommand {
    public Feed() {
        super("feed");
    }

    @Override
    String apply(Player target) {
        target.setFoodLevel(20);
        return "gesättigt";
    }
}
