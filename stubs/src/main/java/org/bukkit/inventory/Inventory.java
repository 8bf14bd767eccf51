// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {

    private final String title;
    private final Map<Integer, ItemStack> items = new TreeMap<>();

    public Inventory(String title) { this.title = title; }
    /**
     * Bukkit keeps the title on InventoryView, not Inventory.
     */
    public String getTitle() { return title; }
    public void setItem(int slot, ItemStack item) { items.put(slot, item); }

    @Override
    public String toString() { return title + " " + items; }
}
