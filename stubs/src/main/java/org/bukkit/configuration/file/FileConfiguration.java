// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                values.putAll(new Yaml().load(in));
            }
        }
    }

    public Object get(String path) {
        // Flat key lookup; Bukkit treats dots in the path as nested sections.
        return values.get(path);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml().dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
