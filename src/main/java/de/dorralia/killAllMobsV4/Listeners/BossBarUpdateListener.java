/*
 * Passes every joining player to ChallengeManager's two boss-bar methods, so a player who
 * reconnects can get the bar back. Whether a bar is actually shown is decided inside those
 * methods.
 */
package de.dorralia.killAllMobsV4.Listeners;

import de.dorralia.killAllMobsV4.ChallengeManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class BossBarUpdateListener implements Listener {

    private final ChallengeManager challengeManager;

    public BossBarUpdateListener(ChallengeManager challengeManager) {
        this.challengeManager = challengeManager;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        challengeManager.addBossBarIfActive(player);
        challengeManager.addBossBarIfParticipant(player);
    }
}
