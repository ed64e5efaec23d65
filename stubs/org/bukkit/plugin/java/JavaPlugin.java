// Stand-in: Bukkit API.
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.Files;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
public class JavaPlugin implements Plugin {
  private String name;
  private File dataFolder;
  private boolean enabled;
  private YamlConfiguration config;
  public final void init(String name, File dataFolder) { this.name = name; this.dataFolder = dataFolder; }
  public String getName() { return name; }
  public File getDataFolder() { return dataFolder; }
  public boolean isEnabled() { return enabled; }
  /**
   * Runs onEnable or onDisable on every call, even when the state does not change, unlike Bukkit,
   * which skips such a call.
   */
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    if (enabled) onEnable();
    else onDisable();
  }
  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
  public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }
  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    try {
      dataFolder.mkdirs();
      if (!file.exists()) Files.copy(getResource("config.yml"), file.toPath());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  public YamlConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }
  public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
}
