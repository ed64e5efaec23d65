// Stand-in: Bukkit API and the server (the host); start, join and quit are the host's part.
package org.bukkit;
import java.io.File;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
public final class Bukkit {
  private static final Map<UUID, Player> players = new LinkedHashMap<>();
  private static BukkitScheduler scheduler;
  private static PluginManager pluginManager;

  public static void start(File root) {
    players.clear();
    scheduler = new BukkitScheduler();
    pluginManager = new PluginManager(new File(root, "plugins"));
  }
  public static void join(Player player) {
    players.put(player.getUniqueId(), player);
    pluginManager.callEvent(new PlayerJoinEvent(player));
  }
  public static void quit(Player player) {
    pluginManager.callEvent(new PlayerQuitEvent(player));
    players.remove(player.getUniqueId());
  }
  public static Player getPlayer(UUID id) { return players.get(id); }
  /**
   * Needs the exact name with the same case; Bukkit also matches case-insensitively and by name
   * prefix.
   */
  public static Player getPlayer(String name) { return players.values().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null); }
  public static Collection<Player> getOnlinePlayers() { return players.values(); }
  public static BukkitScheduler getScheduler() { return scheduler; }
  public static PluginManager getPluginManager() { return pluginManager; }
  /**
   * The owner is dropped, so the inventory has no holder here.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
  public static boolean dispatchCommand(CommandSender sender, String commandLine) { return pluginManager.dispatchCommand(sender, commandLine); }
}
