/*
 * Prints a fixed help listing to any player, whatever the arguments, and refuses non-players with
 * an error. The listing covers start, status, skip, reset and info, but not the add and credits
 * entries shown by /challenge info. It always returns true, so Bukkit never prints a usage
 * message.
 */
package de.dorralia.killAllMobsV4.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class ChallengeInfoCommand implements CommandExecutor {


    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String @NotNull [] args) {
        // Java 16 pattern matching binds player only when the sender is a Player.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("§cDu musst ein Spieler sein!");
            return true;
        }

        player.sendMessage("§8§m---------------§r §6Challenge Hilfe §8§m---------------");
        player.sendMessage(" ");
        player.sendMessage("§e/challenge start §7- Starte die Challenge");
        player.sendMessage("§e/challengestatus §7- Zeigt eine Übersicht über den Fortschritt");
        player.sendMessage("§e/challenge skip §7- Überspringt das aktuelle Mob");
        player.sendMessage("§e/challenge reset §7- Setzt die Challenge zurück");
        player.sendMessage("§e/challenge info §7- Zeigt diese Hilfe an");
        player.sendMessage(" ");
        player.sendMessage("§8§m---------------------------------------------");

        return true;
    }
}
