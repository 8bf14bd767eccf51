/*
 * Builds one ChallengeManager when the plugin is enabled and shares it with the command executors
 * and both listeners. Progress is saved again on disable.
 */
package de.dorralia.killAllMobsV4;

import de.dorralia.killAllMobsV4.Listeners.*;
import de.dorralia.killAllMobsV4.commands.*;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class KillAllMobsV4 extends JavaPlugin {

    private ChallengeManager challengeManager;

    @Override
    public void onEnable() {
        challengeManager = new ChallengeManager(this);

        // Each command name must be declared in plugin.yml, or getCommand gives null.
        getCommand("challenge").setExecutor(new ChallengeCommand(challengeManager));
        getCommand("challengestatus").setExecutor(new ChallengeStatusCommand(challengeManager));
        // The info command gets no manager.
        getCommand("challengeinfo").setExecutor(new ChallengeInfoCommand());

        Bukkit.getPluginManager().registerEvents(new BossBarUpdateListener(challengeManager), this);
        Bukkit.getPluginManager().registerEvents(new ChallengeListener(challengeManager), this);
    }

    @Override
    public void onDisable() {
        challengeManager.saveProgress();
    }
}
