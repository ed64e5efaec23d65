// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.adapters.bukkit;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import org.bukkit.entity.Entity;
public class BukkitEntity extends AbstractEntity {
  public BukkitEntity(Entity entity) { super(entity); }
}
