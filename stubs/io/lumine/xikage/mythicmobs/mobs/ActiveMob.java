// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.mobs;
import io.lumine.xikage.mythicmobs.adapters.*;
import io.lumine.xikage.mythicmobs.skills.SkillCaster;
import java.util.UUID;
import org.bukkit.entity.*;
public record ActiveMob(String getMobType, AbstractEntity getEntity) implements SkillCaster {
  public UUID getUniqueId() { return getEntity.getUniqueId(); }
  public AbstractLocation getLocation() { return getEntity.getLocation(); }
  public void setTarget(AbstractEntity target) { ((Mob) getEntity.getBukkitEntity()).setTarget(target == null ? null : (LivingEntity) target.getBukkitEntity()); }
}
