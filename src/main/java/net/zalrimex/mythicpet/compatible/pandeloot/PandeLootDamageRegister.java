/*
 * Credits damage dealt by a pet to the pet's owner in PandeLoot's damage tracker, so the pet's
 * hits count toward the owner. It runs at MONITOR priority and skips cancelled hits, so it records
 * the final damage after other handlers have changed it.
 */
package net.zalrimex.mythicpet.compatible.pandeloot;

import net.zalrimex.mythicpet.pet.PetManager;
import net.zalrimex.mythicpet.player.PlayerPetProfile;
import net.seyarada.pandeloot.damage.DamageTracker;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PandeLootDamageRegister implements Listener {

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onPetHit(EntityDamageByEntityEvent event) {
        if (PetManager.isPet(event.getDamager())) {
            PlayerPetProfile profile = PetManager.getOwnerProfileFromPet(event.getDamager());
            // getOwnerProfileFromPet has already removed a pet whose owner has no loaded profile,
            // so nothing is credited.
            if (profile == null) {
                return;
            }
            DamageTracker.addPlayerDamage(event.getEntity().getUniqueId(), profile.getPlayer(), event.getFinalDamage());
        }
    }

}
