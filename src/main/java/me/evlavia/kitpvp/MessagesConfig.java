package me.evlavia.kitpvp;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

// A YAML file of plugins/DKKitPVP (config.yml, messages.yml, ranks.yml), read anew at each load.
public final class MessagesConfig {
    private final YamlConfiguration config;

    private MessagesConfig(final YamlConfiguration config) {
        this.config = config;
    }

    public static MessagesConfig load(final File file) {
        return new MessagesConfig(YamlConfiguration.loadConfiguration(file));
    }

    public YamlConfiguration getConfig() {
        return config;
    }
}
