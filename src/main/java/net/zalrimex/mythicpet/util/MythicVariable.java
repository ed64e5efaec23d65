/*
 * Connects pets to MythicMobs: it writes string variables into a mob's caster scope and registers
 * a placeholder that shows a pet's owner name.
 */
package net.zalrimex.mythicpet.util;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.mobs.ActiveMob;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;
import io.lumine.xikage.mythicmobs.skills.SkillTrigger;
import io.lumine.xikage.mythicmobs.skills.placeholders.Placeholder;
import io.lumine.xikage.mythicmobs.skills.placeholders.PlaceholderManager;
import io.lumine.xikage.mythicmobs.skills.variables.Variable;
import io.lumine.xikage.mythicmobs.skills.variables.VariableRegistry;
import io.lumine.xikage.mythicmobs.skills.variables.VariableScope;
import io.lumine.xikage.mythicmobs.skills.variables.VariableType;

import net.zalrimex.mythicpet.pet.PetManager;

import org.bukkit.OfflinePlayer;

public class MythicVariable {
  /**
   * The key gets the "MythicPet_" prefix and the value is stored as a STRING variable in the mob's
   * CASTER scope.
   */
  public static void set(ActiveMob mob, String key, String value) {
    VariableRegistry variables = MythicMobs.inst().getVariableManager().getRegistry(VariableScope.CASTER, generateMeta(mob), mob.getEntity());
    variables.put("MythicPet_" + key, Variable.ofType(VariableType.STRING, value));
  }

  private static SkillMetadata generateMeta(ActiveMob mob) {
    // Builds API-triggered skill metadata using the caster that MythicMobs finds for the mob's
    // UUID.
    return new SkillMetadata(SkillTrigger.API, MythicMobs.inst().getMobManager().getSkillCaster(mob.getUniqueId()).get(), mob.getEntity());
  }

  /**
   * Registers the mythicpet.owner placeholder with MythicMobs.
   */
  public static void load() {
    PlaceholderManager manager = MythicMobs.inst().getPlaceholderManager();
    manager.register("mythicpet.owner",
        Placeholder.meta((meta, arg) -> {
          // Looks up the owner from the Bukkit entity of the skill's caster.
          OfflinePlayer owner = PetManager.getOwner(meta.getCaster().getEntity().getBukkitEntity());
          if (owner != null) {
            return owner.getName();
          } else {
            // When no owner is found, the placeholder text itself is returned unchanged.
            return "<mythicpet.owner>";
          }
        })
    );
  }
}
