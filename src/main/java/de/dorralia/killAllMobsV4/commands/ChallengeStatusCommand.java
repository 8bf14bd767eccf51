/*
 * Opens the status view at page 0 for a player who is the challenge's active player or a
 * participant. It reads the mob order, current index, killer map and skipped set from
 * ChallengeManager and hands them to ChallengeStatusGUI.open. ChallengeStatusGUI.handleClick takes
 * the same four values for page turns.
 */
package de.dorralia.killAllMobsV4.commands;

import de.dorralia.killAllMobsV4.ChallengeManager;
import de.dorralia.killAllMobsV4.GUI.ChallengeStatusGUI;
import de.dorralia.killAllMobsV4.KillAllMobsV4;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class ChallengeStatusCommand implements CommandExecutor {

    KillAllMobsV4 main = KillAllMobsV4.getPlugin(KillAllMobsV4.class);

    private final ChallengeManager challengeManager;

    public ChallengeStatusCommand(ChallengeManager challengeManager) {
        this.challengeManager = challengeManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Nur Spieler können dieses Menü öffnen.");
            return true;
        }

        // A player who is neither the active player nor a participant is refused, even when a
        // challenge is running for others.
        if (!challengeManager.isActivePlayer(player) && !challengeManager.isParticipant(player)) {
            player.sendMessage("§cDie Challenge ist nicht gestartet!");
            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.2f);
            return true;
        }

        // No copy is made here, so the view gets the collections exactly as the manager returns
        // them.
        List<EntityType> mobs = challengeManager.getChallengeMobs();
        int currentIndex = challengeManager.getCurrentIndex();
        Map<EntityType, UUID> killers = challengeManager.getKillersMap();
        Set<EntityType> skipped = challengeManager.getSkippedMobs();

        // Starte bei Seite 0
        ChallengeStatusGUI.open(player, mobs, currentIndex, 0, killers, skipped);
        return true;
    }
}
