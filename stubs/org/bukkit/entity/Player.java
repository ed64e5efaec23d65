// Stand-in: Bukkit API.
package org.bukkit.entity;
import org.bukkit.*;
import org.bukkit.event.player.PlayerChangedWorldEvent;
public class Player extends HumanEntity implements OfflinePlayer {
  private boolean sneaking;
  public Player(String name, Location location) { super(name, location); }
  public boolean isSneaking() { return sneaking; }
  public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
  /**
   * No teleport event is fired, so nothing can cancel the move.
   */
  public boolean teleport(Location location) {
    World from = getWorld();
    super.teleport(location);
    if (from != location.getWorld()) Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
    return true;
  }
}
