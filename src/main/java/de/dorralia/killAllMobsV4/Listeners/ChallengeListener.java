/*
 * Sends each entity death to the manager's kill check and forwards clicks in the challenge status
 * pages to the GUI handler, along with the current challenge state.
 */
package de.dorralia.killAllMobsV4.Listeners;

import de.dorralia.killAllMobsV4.ChallengeManager;
import de.dorralia.killAllMobsV4.GUI.ChallengeStatusGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ChallengeListener implements Listener {

    private final ChallengeManager challengeManager;

    public ChallengeListener(ChallengeManager challengeManager) {
        this.challengeManager = challengeManager;
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        // getKiller is null for deaths not caused by a player, and recordKill ignores those.
        challengeManager.recordKill(event.getEntity().getKiller(), event.getEntity().getType());
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        String title = event.getView().getTitle();

        // The title prefix is what marks an inventory as a status page.
        if (title.startsWith("§8Mob-Challenge Seite ")) {
            // The prefix is 22 characters long, so the rest of the title is the 1-based page
            // number, which is passed on 0-based: "Seite 2" becomes 1. The click is cast to Player
            // and the suffix parsed as an int.
            ChallengeStatusGUI.handleClick(event, challengeManager.getChallengeMobs(), challengeManager.getCurrentIndex(), (Player) event.getWhoClicked(),
                    Integer.parseInt(title.substring(22)) - 1, challengeManager.getKillersMap(), challengeManager.getSkippedMobs());
        }
    }
}
