// Stand-in for the Bukkit API (stubs/, see README): only the members that the plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** An online player; it prints each message it receives and each change of its state. */
public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory;
    private Inventory openInventory;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private boolean allowFlight;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
        this.inventory = new Inventory(name);
    }

    private void show(String text) {
        System.out.println("[" + name + "] " + text);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        show(message);
    }

    /** The messages received so far. */
    public List<String> getMessages() {
        return messages;
    }

    /** Grants a permission; "*" grants every one. */
    public void addPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only granted names count here; Bukkit also weighs op status and permission defaults.
        return permissions.contains("*") || permissions.contains(permission);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        show("* game mode: " + gameMode);
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
        show("* location: " + location);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Takes any value, whereas Bukkit throws for health below zero or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
        show("* health: " + health);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
        show("* food level: " + foodLevel);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        show("* may fly: " + allowFlight);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Null until openInventory runs; Bukkit's method returns an InventoryView instead.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        this.openInventory = inventory;
        show("* opened " + inventory);
    }
}
