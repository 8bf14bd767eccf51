/*
 * Builds a paged 54-slot chest view of the challenge mobs, and turns clicks on its arrow slots
 * into page changes. open marks a mob as done when it appears before currentIndex in the challenge
 * order. It sorts the unique mob types by name and fills up to 45 slots with a lime or red dye per
 * mob, then places arrows in slots 45 and 53. handleClick cancels every click and reopens the view
 * one page back or forward. It stores no page, so the caller must pass the page the player is
 * viewing along with the same challenge state.
 */
package de.dorralia.killAllMobsV4.GUI;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChallengeStatusGUI {

    /**
     * The top five rows (5 × 9 slots) hold mob entries, which leaves the bottom row free for the
     * arrows in slots 45 and 53.
     */
    private static final int ITEMS_PER_PAGE = 45;

    public static void open(Player player, List<EntityType> challengeOrder, int currentIndex, int page,
                            Map<EntityType, UUID> killers, Set<EntityType> skippedMobs) {
        // currentIndex must lie between 0 and the list size, or subList throws; an index of 0
        // gives an empty done set.
        Set<EntityType> completed = new HashSet<>(challengeOrder.subList(0, currentIndex));

        // Pages use this alphabetical order of unique types, not the challenge order, so a mob's
        // slot does not move as the challenge advances.
        List<EntityType> sortedList = challengeOrder.stream()
                .distinct()
                .sorted(Comparator.comparing(Enum::name))
                .toList();

        // Example: 80 mobs give ceil(80 / 45.0) = 2 pages; an empty list gives 0 pages.
        int totalPages = (int) Math.ceil(sortedList.size() / (double) ITEMS_PER_PAGE);
        Inventory gui = Bukkit.createInventory(null, 54, "§8Mob-Challenge Seite " + (page + 1));

        // With 80 mobs, page 1 covers indices 45 to 79, which land in slots 0 to 34 through i -
        // start.
        int start = page * ITEMS_PER_PAGE;
        int end = Math.min(start + ITEMS_PER_PAGE, sortedList.size());

        for (int i = start; i < end; i++) {
            EntityType mob = sortedList.get(i);
            boolean isDone = completed.contains(mob);
            boolean isSkipped = skippedMobs.contains(mob);

            ItemStack item = new ItemStack(isDone ? Material.LIME_DYE : Material.RED_DYE);
            ItemMeta meta = item.getItemMeta();

            // For example, ZOMBIE_VILLAGER becomes "zombie villager".
            String mobName = mob.name().toLowerCase().replace("_", " ");
            meta.setDisplayName((isDone ? "§a✔ " : "§c✘ ") + mobName);

            // Only done mobs get a detailed lore, and a skip takes precedence over a recorded
            // killer; a skipped mob that is not yet done shows the not-killed text.
            if (isDone) {
                if (isSkipped) {
                    meta.setLore(List.of( "§7(Übersprungen)"));
                } else if (killers.containsKey(mob)) {
                    UUID killerUUID = killers.get(mob);
                    // getName can return null for a player the server has never seen, so the lore
                    // falls back to "Unbekannt".
                    String killerName = Bukkit.getOfflinePlayer(killerUUID).getName();
                    meta.setLore(List.of("§7Getötet von: §e" + (killerName != null ? killerName : "Unbekannt")));
                } else {
                    meta.setLore(List.of("§7Getötet"));
                }
            } else {
                meta.setLore(List.of("§7Noch nicht getötet"));
            }

            item.setItemMeta(meta);
            gui.setItem(i - start, item);
        }

        // Vor-/Zurück-Buttons
        if (page > 0) {
            ItemStack back = new ItemStack(Material.ARROW);
            ItemMeta backMeta = back.getItemMeta();
            backMeta.setDisplayName("§e◀ Zurück");
            back.setItemMeta(backMeta);
            gui.setItem(45, back);
        }

        // With zero pages the test 0 < -1 fails, so no forward arrow appears.
        if (page < totalPages - 1) {
            ItemStack next = new ItemStack(Material.ARROW);
            ItemMeta nextMeta = next.getItemMeta();
            nextMeta.setDisplayName("§e▶ Weiter");
            next.setItemMeta(nextMeta);
            gui.setItem(53, next);
        }

        player.openInventory(gui);
        player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1.0f, 1.2f);
    }

    public static void handleClick(InventoryClickEvent event, List<EntityType> challengeOrder,
                                   int currentIndex, Player player, int currentPage,
                                   Map<EntityType, UUID> killers, Set<EntityType> skippedMobs) {
        // The event is cancelled whatever slot was clicked, so no item can be taken out of the
        // view.
        event.setCancelled(true);
        int slot = event.getRawSlot();

        if (slot == 45 && currentPage > 0) {
            open(player, challengeOrder, currentIndex, currentPage - 1, killers, skippedMobs);
        } else if (slot == 53 && ((currentPage + 1) * ITEMS_PER_PAGE) < challengeOrder.size()) {
            open(player, challengeOrder, currentIndex, currentPage + 1, killers, skippedMobs);
        }
    }
}
