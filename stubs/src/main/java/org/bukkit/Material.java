// Bukkit stand-in.
package org.bukkit;

public enum Material {
    ARROW, LIME_DYE, RED_DYE
}
