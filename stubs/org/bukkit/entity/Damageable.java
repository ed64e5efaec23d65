// Stand-in: Bukkit API.
package org.bukkit.entity;
import org.bukkit.Location;
/**
 * A class here; in Bukkit Damageable is an interface.
 */
public class Damageable extends Entity {
  public Damageable(Location location) { super(location); }
}
