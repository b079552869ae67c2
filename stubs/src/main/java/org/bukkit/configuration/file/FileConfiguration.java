// Stand-in for Bukkit's FileConfiguration: a YAML file read with SnakeYAML, looked up by dotted path.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Object values;

  public FileConfiguration(File file) {
    try (Reader in = Files.newBufferedReader(file.toPath())) {
      values = new Yaml().load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  // Null where the path is absent or names a section
  public String getString(String path) {
    Object value = values;
    for (String key : path.split("\\.")) {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    // No defaults from the jar's config.yml are consulted here, unlike Bukkit's plugin config.
    return value == null || value instanceof Map ? null : value.toString();
  }
}
