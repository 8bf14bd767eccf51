/*
 * Each test starts a fresh stub server in a temporary folder in which Alex, Bob and Carl join,
 * Alex is made op and starts a challenge. The tests then drive commands, kills and clicks as text
 * lines and check the chat text that players or the console received. told clears a player's
 * messages first, so only the replies to the given lines are inspected.
 */
package de.dorralia.killAllMobsV4;

import static org.bukkit.Bukkit.run;
import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KillAllMobsV4Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        Bukkit.start(folder.getRoot().toPath(), getClass().getClassLoader());
        // Alex needs op to start, since Bob's start attempt gets a no-rights reply.
        run("join Alex", "op Alex", "join Bob", "join Carl", "Alex /challenge start");
    }

    private static String told(String name, String... lines) {
        Bukkit.getPlayerExact(name).messages.clear();
        run(lines);
        return String.join("\n", Bukkit.getPlayerExact(name).messages);
    }

    private static void assertTold(String name, String expected, String... lines) {
        assertTrue(told(name, lines).contains(expected));
    }

    private static String statusPages() {
        // Opens the status view and clicks slot 53, which leads to page 2, so both pages' contents
        // end up in the returned text.
        return told("Alex", "Alex /challengestatus", "click Alex 53");
    }

    @Test
    public void help() {
        assertTold("Bob", "Hilfe", "Bob /challengeinfo");
        assertTold("Bob", "/challenge add", "Bob /challenge info");
        assertTold("Bob", "Autor", "Bob /challenge credits");
        assertTold("Bob", "Nutze /challenge info", "Bob /challenge");
        run("/challengeinfo");
        assertTrue(Bukkit.console.messages.contains("§cDu musst ein Spieler sein!"));
    }

    @Test
    public void start() {
        assertTold("Bob", "keine Rechte", "Bob /challenge start");
        assertTold("Alex", "läuft bereits", "Alex /challenge start");
    }

    @Test
    public void kills() {
        List<String> mobs = JavaPlugin.getPlugin(KillAllMobsV4.class).getConfig().getStringList("challengeMobs");
        // Neither kill counts: Alex kills the second mob instead of the current one, and Carl has
        // not been added.
        run("Alex /challenge add Bob", "kill Alex " + mobs.get(1), "kill Carl " + mobs.get(0));
        assertFalse(statusPages().contains("✔"));
        run("kill Bob " + mobs.get(0));
        assertTrue(statusPages().contains("Getötet von: §eBob"));
        // Bob kills every mob in list order. The first is already done and is ignored, and the
        // last kill brings the completion text.
        assertTold("Bob", "geschafft", mobs.stream().map(mob -> "kill Bob " + mob).toArray(String[]::new));
    }

    @Test
    public void skip() {
        run("Alex /challenge skip");
        assertTrue(statusPages().contains("Übersprungen"));
    }

    @Test
    public void reset() {
        // After the reset, the status command must report that no challenge is running.
        assertTold("Alex", "nicht gestartet", "Alex /challenge reset", "Alex /challengestatus");
    }

    @Test
    public void addAndRejoin() {
        assertTold("Alex", "nicht selbst", "Alex /challenge add Alex");
        assertTold("Bob", "Bossbar", "Alex /challenge add Bob");
        // Joining again replaces Bob's Player object, yet he is expected to see the bar again.
        assertTold("Bob", "Bossbar", "join Bob");
        // Carl was never added, so he gets no bar on joining.
        assertFalse(told("Carl", "join Carl").contains("Bossbar"));
    }

    @Test
    public void statusGui() {
        assertTold("Bob", "nicht gestartet", "Bob /challengestatus");
        assertTold("Alex", "Seite 2", "Alex /challengestatus", "click Alex 53");
        assertTold("Alex", "Seite 1", "click Alex 45");
    }

    @Test
    public void restart() throws Exception {
        run("Alex /challenge skip");
        // Saves the configuration into the same temporary folder, so the restarted server reloads
        // the skip.
        JavaPlugin.getPlugin(KillAllMobsV4.class).onDisable();
        startServer();
        assertTrue(statusPages().contains("Übersprungen"));
    }
}
