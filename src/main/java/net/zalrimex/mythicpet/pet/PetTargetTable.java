/*
 * A per-pet threat table. It adds up a score for each damageable entity and aims the pet at the
 * highest-scoring one. addScore raises a score and retargets. getHighest picks the top entry that
 * is alive and in the pet's world, drops dead or other-world entries, and stores the pick as the
 * current target. hasTarget also prunes dead entries, and scores only grow until clear.
 */
package net.zalrimex.mythicpet.pet;

import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.mobs.ActiveMob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;

public class PetTargetTable {

    /**
     * Holds the accumulated score per entity; owner listeners add damage amounts.
     */
    private final HashMap<Damageable, Double> targetMap = new HashMap<>();
    private final ActiveMob pet;
    private final Entity petEntity;
    /**
     * Holds the last result of getHighest, used to skip repeated setTarget calls on pets that are
     * not Mobs.
     */
    private Damageable target;

    public PetTargetTable(ActiveMob pet) {
        this.pet = pet;
        this.petEntity = pet.getEntity().getBukkitEntity();
    }

    // 增加該實體的分數。
    public void addScore(Damageable entity, double amount) {
        // The pet is never scored as its own target.
        if (entity.equals(pet.getEntity().getBukkitEntity())) {
            return;
        }

        // For example, an entity at 4.0 that takes another 2.5 ends at 6.5.
        targetMap.put(entity, targetMap.getOrDefault(entity, 0.0) + amount);
        if (pet.getEntity().getBukkitEntity() instanceof Mob) {
            Mob mob = (Mob) pet.getEntity().getBukkitEntity();
            // A Bukkit Mob has its target reset on every call, even when the target is unchanged.
            mob.setTarget((LivingEntity) getHighest());
        } else {
            // getHighest 會更新 target，因此先保存先前的目標
            Damageable previousTarget = target;
            Damageable damageable = getHighest();
            if (damageable == null || damageable.equals(previousTarget)) {
                return;
            }
            // A pet that is not a Mob is aimed through the MythicMobs ActiveMob target instead.
            pet.setTarget(BukkitAdapter.adapt(damageable));
        }
    }

    // 取得最高分數實體，並移除已死亡或不同世界的實體
    public Damageable getHighest() {
        final Damageable[] highestEntity = new LivingEntity[]{null};
        // One-element arrays let the lambda update the running best.
        final double[] highestScore = {0};
        List<Damageable> removeList = new ArrayList<>();
        targetMap.forEach((cmpEntity, score) -> {
            // Because the test is >=, a tie goes to the entry met later in HashMap order. Entries
            // scoring below the current best are not checked for death or world and stay in the
            // table.
            if (score >= highestScore[0]) {
                if (cmpEntity.isDead()) {
                    removeList.add(cmpEntity);
                    return;
                }
                if (!cmpEntity.getWorld().equals(petEntity.getWorld())) {
                    removeList.add(cmpEntity);
                    return;
                }
                highestEntity[0] = cmpEntity;
                highestScore[0] = score;
            }
        });
        // The target becomes null when no entry qualifies.
        target = highestEntity[0];
        // Removal waits until after forEach, because removing during it would throw
        // ConcurrentModificationException.
        removeList.forEach(targetMap::remove);
        return highestEntity[0];
    }

    // 清除目標表
    public void clear() {
        targetMap.clear();
        // Clearing also drops the ActiveMob's target.
        pet.setTarget(null);
    }

    // 是否有目標
    public boolean hasTarget() {
        List<Damageable> removeList = new ArrayList<>();
        // The loop returns at the first living entry, so dead entries after it stay until a later
        // call. When none are alive, all of them are removed.
        for (Damageable damageable : targetMap.keySet()) {
            if (!damageable.isDead()) {
                return true;
            }
            removeList.add(damageable);
        }
        for (Damageable remove : removeList) {
            targetMap.remove(remove);
        }
        return false;
    }
}
