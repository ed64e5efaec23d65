// Stand-in: Bukkit API.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.*;
import org.bukkit.persistence.PersistentDataContainer;
public class Entity {
  private final UUID uuid = UUID.randomUUID();
  private final PersistentDataContainer container = new PersistentDataContainer();
  private final List<Entity> passengers = new ArrayList<>();
  private Location location;
  private String customName;
  private boolean dead;
  public Entity(Location location) { this.location = location; }
  public UUID getUniqueId() { return uuid; }
  public Location getLocation() { return location; }
  public World getWorld() { return location.getWorld(); }
  /**
   * Fixed for every entity; Bukkit gives each kind its own height.
   */
  public double getHeight() { return 1.8; }
  public boolean teleport(Location location) { this.location = location; return true; }
  public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }
  public PersistentDataContainer getPersistentDataContainer() { return container; }
  public List<Entity> getPassengers() { return new ArrayList<>(passengers); }
  public boolean addPassenger(Entity passenger) { return passengers.add(passenger); }
  public String getCustomName() { return customName; }
  public void setCustomName(String customName) { this.customName = customName; }
  /**
   * Only flags the entity; Bukkit also removes it from the world.
   */
  public void remove() { dead = true; }
  public boolean isDead() { return dead; }
}
