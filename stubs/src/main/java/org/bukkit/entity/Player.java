// Bukkit stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

    public boolean op;
    public Inventory view;

    public Player(String name) { super(name); }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes()); }
    public boolean isOnline() { return Bukkit.getPlayerExact(getName()) == this; }
    /**
     * Grants every permission to ops and none to others.
     */
    public boolean hasPermission(String permission) { return op; }
    public Location getLocation() { return new Location(); }
    /**
     * Plays nothing.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { }

    public void openInventory(Inventory inventory) {
        view = inventory;
        sendMessage("Inventar: " + inventory);
    }
}
