// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.adapters;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import java.util.UUID;
import org.bukkit.entity.Entity;
import org.bukkit.persistence.PersistentDataContainer;
public class AbstractEntity {
  private final Entity entity;
  public AbstractEntity(Entity entity) { this.entity = entity; }
  public Entity getBukkitEntity() { return entity; }
  public UUID getUniqueId() { return entity.getUniqueId(); }
  public AbstractLocation getLocation() { return BukkitAdapter.adapt(entity.getLocation()); }
  public void teleport(AbstractLocation location) { entity.teleport(BukkitAdapter.adapt(location)); }
  public PersistentDataContainer getDataContainer() { return entity.getPersistentDataContainer(); }
}
