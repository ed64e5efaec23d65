// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.adapters;
import org.bukkit.entity.Player;
public class AbstractPlayer extends AbstractEntity {
  public AbstractPlayer(Player player) { super(player); }
  /**
   * Eye height is fixed here; Bukkit lowers it while sneaking.
   */
  public AbstractLocation getEyeLocation() { return getLocation().add(new AbstractVector(0, 1.62, 0)); }
}
