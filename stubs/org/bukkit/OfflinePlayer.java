// Stand-in: Bukkit API.
package org.bukkit;
public interface OfflinePlayer {
  String getName();
}
