/*
 * A MythicMobs entity condition that passes when the checked entity is a pet. An entity counts as
 * a pet when PetManager finds the owner key in its persistent data.
 */
package net.zalrimex.mythicpet.compatible.mythicmobs.condition;

import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.skills.SkillCondition;
import io.lumine.xikage.mythicmobs.skills.conditions.IEntityCondition;

import net.zalrimex.mythicpet.pet.PetManager;

public class IsPetCondition extends SkillCondition implements IEntityCondition {

    public IsPetCondition(String line) {
        // The skill line is handed to SkillCondition unchanged.
        super(line);
    }

    @Override
    public boolean check(AbstractEntity abstractEntity) {
        return PetManager.isPet(abstractEntity.getBukkitEntity());
    }


}
