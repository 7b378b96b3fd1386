/*
 * Holds one YAML file and its loaded contents: reloadConfig reads the file into a
 * YamlConfiguration, getConfig hands that object out for edits, and saveConfig writes it back.
 * reloadConfig must run first, since config stays null until then.
 */
package org.calbetor.signalerts.configs;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file of its own, <name>.yml in the plugin's data folder.
 */
public class CustomConfig {

    private final File file;
    private YamlConfiguration config;

    public CustomConfig(JavaPlugin plugin, String name) {
        this.file = new File(plugin.getDataFolder(), name + ".yml");
    }

    public YamlConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            // Rethrowing unchecked lets callers save without a throws clause, while a failed write
            // still stops them.
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
