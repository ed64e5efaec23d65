// Stand-in: Bukkit API.
package org.bukkit.configuration.file;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Objects;
import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.Yaml;
public class YamlConfiguration extends Configuration {
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
      config.map = Objects.requireNonNullElse(new Yaml().load(reader), config.map);
    } catch (IOException unreadable) {
      // As on the server, a file that can't be read gives an empty configuration.
    }
    return config;
  }
  public void save(File file) throws IOException {
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), new Yaml().dump(map));
  }
}
