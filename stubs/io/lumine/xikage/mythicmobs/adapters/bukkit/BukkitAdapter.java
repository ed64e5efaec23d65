// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.adapters.bukkit;
import io.lumine.xikage.mythicmobs.adapters.*;
import org.bukkit.Location;
import org.bukkit.entity.*;
public class BukkitAdapter {
  public static AbstractEntity adapt(Entity entity) { return new BukkitEntity(entity); }
  public static AbstractPlayer adapt(Player player) { return new AbstractPlayer(player); }
  public static AbstractLocation adapt(Location l) { return new AbstractLocation(l); }
  public static Location adapt(AbstractLocation l) { return l.toBukkit(); }
}
