// Stand-in of the Spigot 1.8.8 API (stubs/): a plug-in's data folder, config.yml and embedded resources, as on a server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private File configFile;
    private URLClassLoader loader;
    private FileConfiguration newConfig;

    public final void init(String name, URLClassLoader loader) {
        this.name = name;
        this.loader = loader;
        dataFolder = new File("plugins", name);
        configFile = new File(dataFolder, "config.yml");
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        // Any command of that name comes back here, while Spigot also tries the plugin-prefixed
        // form and returns null for a command of another plugin.
        return ((CraftServer) Bukkit.getServer()).commands.get(name.toLowerCase());
    }

    public InputStream getResource(String filename) {
        try {
            URL url = loader.findResource(filename);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            newConfig.setDefaults(YamlConfiguration.load(defaults));
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            System.err.println("Could not save config to " + configFile + ": " + e);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            saveResource("config.yml", false);
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        InputStream in = getResource(resourcePath);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
        }
        File outFile = new File(dataFolder, resourcePath);
        try (InputStream resource = in) {
            if (outFile.exists() && !replace) {
                // Goes to the console sender here; Spigot writes this warning to the plugin's
                // logger.
                Bukkit.getConsoleSender().sendMessage("Could not save " + outFile.getName() + " to " + outFile
                        + " because " + outFile.getName() + " already exists.");
                return;
            }
            outFile.getParentFile().mkdirs();
            Files.copy(resource, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("Could not save " + outFile.getName() + " to " + outFile + ": " + e);
        }
    }
}
