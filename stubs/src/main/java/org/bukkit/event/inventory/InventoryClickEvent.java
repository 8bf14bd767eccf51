// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public record InventoryClickEvent(Player getWhoClicked, Inventory getView, int getRawSlot) {

    /**
     * Cancelling does nothing here.
     */
    public void setCancelled(boolean cancel) { }
}
