// Stand-in: Bukkit API.
package org.bukkit.event.entity;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
public class EntityDamageByEntityEvent extends Event {
  private final Entity damager, entity;
  private final double damage;
  public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) { this.damager = damager; this.entity = entity; this.damage = damage; }
  public Entity getDamager() { return damager; }
  public Entity getEntity() { return entity; }
  /**
   * Returns the raw amount; no armor or other modifiers apply.
   */
  public double getFinalDamage() { return damage; }
}
