// Stand-in of the Spigot 1.8.8 API (stubs/): a YAML file's values, with defaults that getters fall back to.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    protected FileConfiguration(Map<String, Object> map) {
        super(map);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    // with copyDefaults the defaults are written too, under the file's own values
    public Map<String, Object> values() {
        return options.copyDefaults && defaults != null ? merge(defaults.map, map) : map;
    }

    public abstract void save(File file) throws IOException;

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
        Map<String, Object> result = new java.util.LinkedHashMap<String, Object>(under);
        for (Map.Entry<String, Object> entry : over.entrySet()) {
            Object old = result.get(entry.getKey());
            result.put(entry.getKey(), old instanceof Map && entry.getValue() instanceof Map
                    ? merge((Map<String, Object>) old, (Map<String, Object>) entry.getValue()) : entry.getValue());
        }
        return result;
    }
}
