// Stand-in of the Spigot 1.8.8 API (stubs/): reads and writes its values with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public YamlConfiguration() {
        super(new LinkedHashMap<String, Object>());
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return load(in);
        } catch (IOException e) {
            if (file.exists()) {
                System.err.println("Cannot load " + file + ": " + e);
            }
            return new YamlConfiguration();
        }
    }

    @SuppressWarnings("unchecked")
    public static YamlConfiguration load(InputStream in) {
        YamlConfiguration config = new YamlConfiguration();
        // Malformed YAML throws out of loadConfiguration here, and a top level that is not a map
        // gives an empty configuration, while Spigot logs either case and returns an empty
        // configuration.
        Object values = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        if (values instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) values).entrySet()) {
                config.map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values(), out);
        }
    }
}
