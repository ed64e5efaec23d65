// Stand-in: MythicMobs 4 API. Spawns mobs of any type name as plain Bukkit mobs.
package io.lumine.xikage.mythicmobs.mobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.bukkit.*;
import io.lumine.xikage.mythicmobs.skills.SkillCaster;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.entity.Mob;
public class MobManager {
  private final HashMap<UUID, ActiveMob> mobs = new HashMap<>();
  public ActiveMob spawnMob(String mobType, Location location) {
    ActiveMob mob = new ActiveMob(mobType, new BukkitEntity(new Mob(location)));
    mobs.put(mob.getUniqueId(), mob);
    return mob;
  }
  public Optional<SkillCaster> getSkillCaster(UUID uuid) { return Optional.ofNullable(mobs.get(uuid)); }
  /**
   * Radius and height are ignored: the given spot comes back unsearched.
   */
  public static AbstractLocation findSafeSpawnLocation(AbstractLocation l, int radius, int height) { return BukkitAdapter.adapt(BukkitAdapter.adapt(l)); }
  public static AbstractLocation findSafeSpawnLocation(AbstractLocation l, int radiusXZ, int radiusY, int height, boolean a, boolean b) { return findSafeSpawnLocation(l, radiusXZ, height); }
}
