// Bukkit stand-in.
package org.bukkit.boss;

import java.util.*;

import org.bukkit.entity.Player;

public class BossBar {

    private final List<Player> players = new ArrayList<>();
    private String title;
    private double progress;

    public BossBar(String title) { this.title = title; }

    public void setTitle(String title) {
        this.title = title;
        players.forEach(this::show);
    }

    public void setProgress(double progress) { this.progress = progress; }

    public void addPlayer(Player player) {
        if (!players.contains(player)) {
            players.add(player);
            show(player);
        }
    }

    public void removeAll() { players.clear(); }
    public List<Player> getPlayers() { return players; }
    /**
     * Sends the bar to chat, which a real bar never does.
     */
    private void show(Player player) { player.sendMessage("Bossbar: " + title + " " + Math.round(progress * 100) + "%"); }
}
