/*
 * A MythicMobs entity condition that passes only for a pet whose owner profile can be found and
 * whose mode is anything other than FOLLOW. Every other entity fails, including non-pets and pets
 * without a profile.
 */
package net.zalrimex.mythicpet.compatible.mythicmobs.condition;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.conditions.IEntityCondition;
import io.lumine.xikage.mythicmobs.skills.conditions.all.CustomCondition;

import net.zalrimex.mythicpet.pet.PetManager;
import net.zalrimex.mythicpet.player.Mode;
import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.entity.Entity;

public class DamageablePet extends CustomCondition implements IEntityCondition {
    public DamageablePet(String condition, String line, MythicLineConfig config) {
        super(condition, line, config);
    }

    @Override
    public boolean check(AbstractEntity target) {
        Entity bukkitEntity = target.getBukkitEntity();
        if (PetManager.isPet(bukkitEntity)) {
            PlayerPetProfile profile = PetManager.getOwnerProfileFromPet(bukkitEntity);
            // Without a profile there is no mode to read, so the pet counts as not damageable.
            if (profile == null) return false;
            else return !(profile.mode.equals(Mode.FOLLOW));
        }
        return false;
    }
}
