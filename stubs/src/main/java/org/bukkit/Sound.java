// Bukkit stand-in.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_BASS, ENTITY_VILLAGER_NO, UI_BUTTON_CLICK
}
