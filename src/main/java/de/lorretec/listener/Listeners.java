package de.lorretec.listener;

import org.bukkit.event.Listener;

/**
 * The plug-in's event listener, registered by Main. It handles no event yet.
 */
public class Listeners implements Listener {
}
