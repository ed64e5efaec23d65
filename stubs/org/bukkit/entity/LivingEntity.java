// Stand-in: Bukkit API.
package org.bukkit.entity;
import org.bukkit.Location;
/**
 * A class here; in Bukkit LivingEntity is an interface.
 */
public class LivingEntity extends Damageable {
  public LivingEntity(Location location) { super(location); }
}
