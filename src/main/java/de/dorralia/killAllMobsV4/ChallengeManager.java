/*
 * Runs a kill-every-mob challenge and keeps all of its state in the plugin configuration: the
 * starter's id, the participant ids, a shuffled list of mob names, the current index, the killer
 * entries and the skipped mobs. Each counted kill or skip goes through moveOn, which records it,
 * advances the index, refreshes the shared boss bar, tells every bar viewer and saves. The getters
 * re-read the configuration on each call. Bar viewers are not stored, so the addBossBarIf methods
 * must add them again after a restart.
 */
package de.dorralia.killAllMobsV4;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.boss.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class ChallengeManager {

    private final KillAllMobsV4 main;
    private final FileConfiguration config;
    /**
     * One bar per manager; its viewer list is also the audience for the messages sent in moveOn.
     */
    private final BossBar bossBar = Bukkit.createBossBar("", BarColor.GREEN, BarStyle.SOLID);

    public ChallengeManager(KillAllMobsV4 main) {
        this.main = main;
        config = main.getConfig();
        // After a restart with a challenge still stored, this restores the bar's title and
        // progress but adds no viewers.
        if (config.getString("activePlayer") != null) {
            updateBossBar();
        }
    }

    public void startChallenge(Player player) {
        if (config.getString("activePlayer") != null) {
            tell(player, "§cDie Challenge läuft bereits!", Sound.ENTITY_VILLAGER_NO);
            return;
        }
        // Keeps only alive, spawnable types and stores them by name. The ArrayList copy is needed
        // because toList gives an unmodifiable list, which shuffle could not reorder.
        List<String> mobs = new ArrayList<>(Arrays.stream(EntityType.values()).filter(type -> type.isAlive() && type.isSpawnable()).map(Enum::name).toList());
        Collections.shuffle(mobs);
        // currentIndex is left unset, so the default of 0 from getInt makes the first shuffled mob
        // the current one.
        config.set("activePlayer", player.getUniqueId().toString());
        config.set("challengeMobs", mobs);
        updateBossBar();
        bossBar.addPlayer(player);
        saveProgress();
    }

    public void skipCurrentMob(Player player) {
        // Once every mob is done, currentMob is null and the call does nothing, without a message.
        if (takesPart(player) && currentMob() != null) {
            moveOn("skippedMobs", currentMob().name(), "§e" + currentMobName() + " §7wurde übersprungen.");
        }
    }

    public void recordKill(Player killer, EntityType type) {
        // Only a kill of exactly the current type counts, so killing a later mob early records
        // nothing. A null killer means no player made the kill.
        if (killer != null && (isActivePlayer(killer) || isParticipant(killer)) && currentMob() == type) {
            moveOn("killers", type + "=" + killer.getUniqueId(), "§e" + killer.getName() + " §7hat §e" + currentMobName() + " §7getötet!");
        }
    }

    public void resetChallenge(Player player) {
        if (takesPart(player)) {
            // Setting a key to null removes it, so the next start begins again at index 0 with
            // empty lists.
            for (String path : List.of("activePlayer", "participants", "challengeMobs", "currentIndex", "killers", "skippedMobs")) {
                config.set(path, null);
            }
            bossBar.removeAll();
            tell(player, "§aDie Challenge wurde zurückgesetzt.", Sound.BLOCK_NOTE_BLOCK_BASS);
            saveProgress();
        }
    }

    public void addParticipant(Player player) {
        addTo("participants", player.getUniqueId().toString());
        bossBar.addPlayer(player);
    }

    public boolean isActivePlayer(Player player) {
        return player.getUniqueId().toString().equals(config.getString("activePlayer"));
    }

    public boolean isChallengeStarter(Player player) {
        return isActivePlayer(player);
    }

    public boolean isParticipant(Player player) {
        return config.getStringList("participants").contains(player.getUniqueId().toString());
    }

    public void addBossBarIfActive(Player player) {
        if (isActivePlayer(player)) {
            bossBar.addPlayer(player);
        }
    }

    public void addBossBarIfParticipant(Player player) {
        if (isParticipant(player)) {
            bossBar.addPlayer(player);
        }
    }

    public void saveProgress() {
        main.saveConfig();
    }

    public List<EntityType> getChallengeMobs() {
        return config.getStringList("challengeMobs").stream().map(EntityType::valueOf).toList();
    }

    public int getCurrentIndex() {
        return config.getInt("currentIndex");
    }

    public Map<EntityType, UUID> getKillersMap() {
        Map<EntityType, UUID> killers = new HashMap<>();
        for (String entry : config.getStringList("killers")) {
            // Entries have the form TYPE=uuid, so COW=<id> maps COW to that id. A repeated type
            // keeps its last entry.
            killers.put(EntityType.valueOf(entry.split("=")[0]), UUID.fromString(entry.split("=")[1]));
        }
        return killers;
    }

    public Set<EntityType> getSkippedMobs() {
        return Set.copyOf(config.getStringList("skippedMobs").stream().map(EntityType::valueOf).toList());
    }

    /**
     * Tells anyone who is neither starter nor participant that the challenge has not started, so
     * callers can just return on false.
     */
    private boolean takesPart(Player player) {
        if (isActivePlayer(player) || isParticipant(player)) {
            return true;
        }
        tell(player, "§cDie Challenge ist nicht gestartet!", Sound.ENTITY_VILLAGER_NO);
        return false;
    }

    private void addTo(String path, String entry) {
        // Copies the list before appending, so adding works even when the stored or default list
        // cannot be changed.
        List<String> list = new ArrayList<>(config.getStringList(path));
        list.add(entry);
        config.set(path, list);
    }

    private void moveOn(String path, String entry, String message) {
        addTo(path, entry);
        // The index moves only after the record is added. With 44 mobs, the last step sets it to
        // 44, currentMob becomes null and the completion suffix is added.
        config.set("currentIndex", getCurrentIndex() + 1);
        updateBossBar();
        for (Player player : bossBar.getPlayers()) {
            tell(player, currentMob() != null ? message : message + " §6Die Challenge ist geschafft!", Sound.BLOCK_NOTE_BLOCK_BASS);
        }
        saveProgress();
    }

    private void updateBossBar() {
        int size = getChallengeMobs().size();
        // Progress is index over list size; for example, 11 of 44 gives 0.25.
        bossBar.setProgress(getCurrentIndex() / (double) size);
        bossBar.setTitle((currentMob() != null ? "§7Töte: §e" + currentMobName() : "§aAlle Mobs erledigt!") + " §7(" + getCurrentIndex() + "/" + size + ")");
    }

    private EntityType currentMob() {
        List<EntityType> mobs = getChallengeMobs();
        // Returns null once the index reaches the list size, which is how the code detects
        // completion.
        return getCurrentIndex() < mobs.size() ? mobs.get(getCurrentIndex()) : null;
    }

    private String currentMobName() {
        // Only valid while a current mob exists; for example, CAVE_SPIDER becomes "cave spider".
        return currentMob().name().toLowerCase().replace("_", " ");
    }

    private static void tell(Player player, String message, Sound sound) {
        player.sendMessage(message);
        player.playSound(player.getLocation(), sound, 1.0f, 1.2f);
    }
}
