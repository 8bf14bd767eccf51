/*
 * Handles the /challenge subcommands for players only. One argument resets, skips, prints help,
 * starts the challenge (with the challenge.admin permission) or shows credits, and two arguments
 * handle "add". Adding runs a series of checks in order: the target is online, the config has an
 * activePlayer entry, the target is not the caller, and the caller is the starter. After that the
 * target is added and progress is saved. Any other argument count prints a hint to /challenge
 * info, and an unknown single word gets no reply. Every path returns true, so Bukkit never prints
 * the usage text.
 */
package de.dorralia.killAllMobsV4.commands;

import de.dorralia.killAllMobsV4.ChallengeManager;
import de.dorralia.killAllMobsV4.KillAllMobsV4;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChallengeCommand implements CommandExecutor {

    /**
     * Fetched from Bukkit's plugin registry when the executor is created; here it only serves to
     * read the activePlayer config entry.
     */
    KillAllMobsV4 main = KillAllMobsV4.getPlugin(KillAllMobsV4.class);

    private final ChallengeManager challengeManager;

    public ChallengeCommand(ChallengeManager challengeManager) {
        this.challengeManager = challengeManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Nur Spieler können diese Challenge steuern.");
            return true;
        }
        if(args.length == 1) {


            // Subcommand names match case-insensitively, and this method checks no permission for
            // reset or skip.
            if (args[0].equalsIgnoreCase("reset")) {
                challengeManager.resetChallenge(player);
                return true;
            }
            if (args[0].equalsIgnoreCase("skip")) {
                challengeManager.skipCurrentMob(player);
                return true;
            }
            // This help also lists add and credits. After printing, control runs past the
            // remaining checks, none of which match "info", to the final return.
            if (args[0].equalsIgnoreCase("info")) {
                player.sendMessage("§8§m---------------§r §6Challenge Hilfe §8§m---------------");
                player.sendMessage(" ");
                player.sendMessage("§e/challenge start §7- Starte die Challenge");
                player.sendMessage("§e/challengestatus §7- Zeigt eine Übersicht über den Fortschritt");
                player.sendMessage("§e/challenge skip §7- Überspringt das aktuelle Mob");
                player.sendMessage("§e/challenge reset §7- Setzt die Challenge zurück");
                player.sendMessage("§e/challenge info §7- Zeigt diese Hilfe an");
                player.sendMessage("§e/challenge add <player> §7- Füge einen Spieler zur Challenge hinzu");
                player.sendMessage("§e/challenge credits §7- Infos zum Plugin");

                player.sendMessage(" ");
                player.sendMessage("§8§m---------------------------------------------");
            }
            if (args[0].equalsIgnoreCase("start")) {
                // Of the one-argument subcommands, only start checks a permission here.
                if (!player.hasPermission("challenge.admin")) {
                    player.sendMessage("§cDazu hast du keine Rechte!");
                    player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.2f);
                    return true;
                }
                challengeManager.startChallenge(player);
            }
            if (args[0].equalsIgnoreCase("credits")) {
                sender.sendMessage("§8[§aKillAllMobsV4§8]");
                sender.sendMessage("§7Autor: §eexampleDev");
                sender.sendMessage("§7Version: §e4.0");
                return true;
            }
        } else if (args.length == 2) {
            if (args[0].equalsIgnoreCase("add")) {
                if (args.length < 2) {
                    player.sendMessage("§cBenutze: /challenge add <spieler>");
                    player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.2f);
                    return true;
                }

                // getPlayerExact needs the full name, ignoring case, and returns null when no such
                // player is online.
                Player target = Bukkit.getPlayerExact(args[1]);
                if (target == null || !target.isOnline()) {
                    player.sendMessage("§cSpieler nicht gefunden oder offline.");
                    player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.2f);
                    return true;
                }
                // The challenge counts as running only while the config holds an activePlayer
                // value.
                if (main.getConfig().getString("activePlayer") == null) {
                    player.sendMessage("§cDie Challenge läuft aktuell nicht.");
                    player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.2f);
                    return true;
                }
                if (player.getUniqueId().equals(target.getUniqueId())) {
                    player.sendMessage("§cDu kannst dich nicht selbst adden!");
                    player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.2f);
                    return true;
                }
                // The caller must be the challenge's starter; holding challenge.admin is not
                // enough.
                if(!challengeManager.isChallengeStarter(player)){
                    player.sendMessage("§cDas darf nur der Host!");
                    player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f,1.2f);
                    return true;
                }

                challengeManager.addParticipant(target);

                // The confirmation echoes the name as typed, not the target's stored name.
                player.sendMessage("§aDu hast §7" + args[1] + " §azur Challenge hinzugefügt!");
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1.0f, 1.2f);

                // Fortschritt sofort speichern
                challengeManager.saveProgress();

                return true;
            }
        } else {player.sendMessage("§cNutze /challenge info");
        }
        return true;
    }
}
