// Stand-in: MMOItems API.
package net.Indyuce.mmoitems.api.player;
import java.util.*;
import net.mmogroup.mmolib.api.stat.StatMap;
import org.bukkit.entity.Player;
public class PlayerData {
  private static final HashMap<UUID, PlayerData> data = new HashMap<>();
  private final PlayerStats stats = new PlayerStats();
  public static PlayerData get(Player player) { return data.computeIfAbsent(player.getUniqueId(), id -> new PlayerData()); }
  public PlayerStats getStats() { return stats; }
  /**
   * Empty here; MMOItems recomputes item stats in this call.
   */
  public void updateStats() {
  }
  public static class PlayerStats {
    private final StatMap map = new StatMap();
    public StatMap getMap() { return map; }
  }
}
