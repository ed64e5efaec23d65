// Stand-in: Bukkit API.
package org.bukkit.entity;
import org.bukkit.Location;
/**
 * A class here; in Bukkit Mob is an interface.
 */
public class Mob extends LivingEntity {
  private LivingEntity target;
  public Mob(Location location) { super(location); }
  public LivingEntity getTarget() { return target; }
  public void setTarget(LivingEntity target) { this.target = target; }
}
