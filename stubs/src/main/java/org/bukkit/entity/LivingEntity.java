// Bukkit stand-in.
package org.bukkit.entity;

public record LivingEntity(EntityType getType, Player getKiller) { }
