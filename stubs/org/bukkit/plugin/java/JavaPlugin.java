// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
  private String name;
  private URLClassLoader loader;
  private File dataFolder;
  private boolean enabled;
  private YamlConfiguration config;
  // Called by the loader before the plug-in is used.
  public final void init(String name, URLClassLoader loader, File dataFolder) { this.name = name; this.loader = loader; this.dataFolder = dataFolder; }
  public String getName() { return name; }
  public File getDataFolder() { return dataFolder; }
  public boolean isEnabled() { return enabled; }
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    if (enabled) onEnable();
    else onDisable();
  }
  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
  // From the plug-in's own jar or class folder.
  public InputStream getResource(String filename) {
    try {
      return loader.findResource(filename).openStream();
    } catch (IOException | NullPointerException e) {
      return null;
    }
  }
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
