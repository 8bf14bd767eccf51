// Bukkit stand-in.
package org.bukkit.entity;

/**
 * Holds far fewer types than the Bukkit enum.
 */
public enum EntityType {
    BAT, BEE, CAT, COD, COW, FOX, PIG, VEX, CAMEL, FROG, GOAT, HUSK, MULE, WOLF, ALLAY, BLAZE, GHAST, LLAMA,
    PANDA, SHEEP, SLIME, SQUID, STRAY, WITCH, DONKEY, EVOKER, HOGLIN, HORSE, PARROT, PIGLIN, RABBIT, SALMON,
    SPIDER, TURTLE, ZOGLIN, ZOMBIE, CREEPER, DROWNED, PHANTOM, RAVAGER, SHULKER, SNIFFER, CHICKEN, GUARDIAN,
    SKELETON, VILLAGER, PLAYER, ARROW;

    public boolean isAlive() { return this != ARROW; }
    public boolean isSpawnable() { return this != PLAYER; }
}
