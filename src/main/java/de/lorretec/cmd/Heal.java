package de.lorretec.cmd;

import org.bukkit.entity.Player;

/**
 * Sets the health of the sender, or of one named online player, to full.
 */
public class Heal extends SelfOrOtherCommand {
    public Heal() {
        super("heal");
    }

    @Override
    String apply(Player target) {
        target.setHealth(20);
        return "geheilt";
    }
}
