// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private static JavaPlugin plugin;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public static void load(ClassLoader loader, Path pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put(name, new Command()));
        // Ignores any config.yml bundled in the jar, which Bukkit uses for defaults.
        plugin.config = new FileConfiguration(pluginsFolder.resolve(description.get("name") + "/config.yml"));
        plugin.onEnable();
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugin); }
    public Command getCommand(String name) { return commands.get(name); }
    public FileConfiguration getConfig() { return config; }

    public void saveConfig() {
        try {
            config.save();
        } catch (IOException e) {
            // Bukkit logs a failed save instead of throwing.
            throw new RuntimeException(e);
        }
    }

    public void onEnable() { }
    public void onDisable() { }
}
