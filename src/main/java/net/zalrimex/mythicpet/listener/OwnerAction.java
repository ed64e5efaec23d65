/*
 * Handles owner actions on behalf of their pets. Join and quit load and unload the player's pet
 * data through MythicPet, and a world change brings the active pet along. Right-clicking a pet
 * item turns it into a stored Pet. Damage taken or dealt by the owner feeds the active pet's
 * target table, depending on the profile's mode. Each handler that needs a profile does nothing
 * when PlayerPetProfile.get finds none.
 */
package net.zalrimex.mythicpet.listener;

import net.zalrimex.mythicpet.MythicPet;
import net.zalrimex.mythicpet.pet.*;
import net.zalrimex.mythicpet.player.*;

import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.persistence.*;

public class OwnerAction implements Listener {

    @EventHandler
    public void onChangeWorld(PlayerChangedWorldEvent event) {
        PlayerPetProfile profile = PlayerPetProfile.get(event.getPlayer().getUniqueId());
        if (profile != null && profile.hasActive()) {
            // Without this teleport the pet would stay behind in the old world.
            profile.getCurrentPet().getPetEntity().teleport(event.getPlayer().getLocation());
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        MythicPet.loadPlayer(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        MythicPet.unloadPlayer(event.getPlayer().getUniqueId());
    }

    // 右鍵使用寵物物品：用掉一個，寵物放進倉庫
    @EventHandler
    public void onUsePetItem(PlayerInteractEvent event) {
        PlayerPetProfile profile = PlayerPetProfile.get(event.getPlayer().getUniqueId());
        // The null item check comes before any use of the item, so empty-hand clicks end here.
        if (event.getItem() == null || profile == null || !event.getAction().name().startsWith("RIGHT_CLICK")) return;
        PersistentDataContainer container = event.getItem().getItemMeta().getPersistentDataContainer();
        // String.valueOf turns a missing type tag into the text "null", so a plain item reaches
        // getModel with that key and stops at the null check below.
        PetModel model = PetManager.getModel(String.valueOf(container.get(Pet.typeKey, PersistentDataType.STRING)));
        if (model == null) return;
        // Cancelling prevents the item's normal right-click use, and the stack shrinks by exactly
        // one.
        event.setCancelled(true);
        event.getItem().setAmount(event.getItem().getAmount() - 1);
        // The new pet's level comes from the item's level tag.
        profile.pets.add(new Pet(model, container.get(Pet.levelKey, PersistentDataType.INTEGER)));
    }

    // 防禦和攻擊模式下，寵物記下打主人的實體；攻擊模式下也記下主人打的實體
    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Damageable) {
            // When the owner is struck, the attacker is recorded under DEFENSE. A hit between two
            // players can run both branches and record each player for the other's pet.
            addTarget((Player) event.getEntity(), (Damageable) event.getDamager(), event.getFinalDamage(), Mode.DEFENSE);
        }
        if (event.getDamager() instanceof Player && event.getEntity() instanceof Damageable) {
            addTarget((Player) event.getDamager(), (Damageable) event.getEntity(), event.getFinalDamage(), Mode.ATTACK);
        }
    }

    /**
     * A hit is recorded when the profile is in ATTACK mode, or when its mode equals otherMode. For
     * example, in DEFENSE mode an owner's own hit on a zombie passes ATTACK as otherMode, so
     * nothing is recorded.
     */
    private void addTarget(Player owner, Damageable target, double damage, String otherMode) {
        PlayerPetProfile profile = PlayerPetProfile.get(owner.getUniqueId());
        if (profile != null && profile.hasActive() && (profile.mode.equals(Mode.ATTACK) || profile.mode.equals(otherMode))) {
            profile.getCurrentPet().getTargetTable().addScore(target, damage);
        }
    }
}
