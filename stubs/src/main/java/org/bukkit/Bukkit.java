// Stand-in for Bukkit and the server: main loads a plugin jar and runs the lines of standard input.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.nio.file.Path;
import java.util.*;

import org.bukkit.boss.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    public static final CommandSender console = new CommandSender("CONSOLE");
    private static final Map<String, Player> players = new HashMap<>();
    private static PluginManager pluginManager;

    public static void main(String[] args) throws Exception {
        start(Path.of("plugins"), new URLClassLoader(new URL[] {Path.of(args[0]).toUri().toURL()}, Bukkit.class.getClassLoader()));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Bukkit::run);
        JavaPlugin.getPlugin(JavaPlugin.class).onDisable();
    }

    public static void start(Path pluginsFolder, ClassLoader loader) throws Exception {
        players.clear();
        pluginManager = new PluginManager();
        JavaPlugin.load(loader, pluginsFolder);
    }

    public static void run(String... lines) {
        for (String line : lines) {
            String[] words = line.split(" ");
            // Takes the player from the second word for join, op, kill and click, and from the
            // first word otherwise. A line starting with / runs as the console.
            Player player = players.get(words[words[0].matches("join|op|kill|click") ? 1 : 0]);
            switch (words[0]) {
                case "join" -> {
                    players.put(words[1], player = new Player(words[1]));
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                }
                case "op" -> player.op = true;
                case "kill" -> pluginManager.callEvent(new EntityDeathEvent(new LivingEntity(EntityType.valueOf(words[2]), player)));
                case "click" -> pluginManager.callEvent(new InventoryClickEvent(player, player.view, Integer.parseInt(words[2])));
                default -> {
                    String[] command = line.substring(line.indexOf('/') + 1).split(" ");
                    JavaPlugin.getPlugin(JavaPlugin.class).getCommand(command[0]).execute(line.startsWith("/") ? console : player, command[0], Arrays.copyOfRange(command, 1, command.length));
                }
            }
        }
    }

    public static Player getPlayerExact(String name) { return players.get(name); }
    /**
     * An unknown id gives a new nameless Player, whereas Bukkit returns an OfflinePlayer.
     */
    public static Player getOfflinePlayer(UUID id) { return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findAny().orElse(new Player(null)); }
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(title); }
    /**
     * Ignores color and style.
     */
    public static BossBar createBossBar(String title, BarColor color, BarStyle style) { return new BossBar(title); }
    public static PluginManager getPluginManager() { return pluginManager; }
}
