// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    /**
     * Keys stay flat; unlike in Bukkit, a dotted path is not split into sections.
     */
    private final Map<String, Object> values = new HashMap<>();
    private final Path file;

    public FileConfiguration(Path file) throws IOException {
        this.file = file;
        if (Files.exists(file)) {
            values.putAll(new Yaml().load(Files.readString(file)));
        }
    }

    public String getString(String path) { return (String) values.get(path); }
    public int getInt(String path) { return (int) values.getOrDefault(path, 0); }
    public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, List.of()); }
    public void set(String path, Object value) { values.compute(path, (key, old) -> value); }

    public void save() throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, new Yaml().dump(values));
    }
}
