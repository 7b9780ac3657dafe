// Stand-in for the Bukkit API (stubs/, see README): only the members that the plug-in calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** A player's inventory; items are named by text. */
public class Inventory {
    private final String holder;
    private final List<String> items = new ArrayList<>();

    public Inventory(String holder) {
        this.holder = holder;
    }

    public void addItem(String item) {
        items.add(item);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
        System.out.println("[" + holder + "] * inventory cleared");
    }

    @Override
    public String toString() {
        return "inventory of " + holder + " " + items;
    }
}
