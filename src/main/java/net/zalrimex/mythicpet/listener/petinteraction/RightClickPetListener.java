/*
 * Opens the pet interaction GUI when a player right-clicks their own pet. Each click passes a
 * chain of early returns: the GUI must be enabled, sneaking is required when the config asks for
 * shift, the entity must be a pet, and the clicker's UUID must match the owner UUID stored on the
 * pet.
 */
package net.zalrimex.mythicpet.listener.petinteraction;

import net.zalrimex.mythicpet.MythicPet;
import net.zalrimex.mythicpet.config.InteractionGUIConfig;
import net.zalrimex.mythicpet.pet.PetManager;
import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class RightClickPetListener implements Listener {
    private final MythicPet plugin;

    public RightClickPetListener(MythicPet plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onRightClick(PlayerInteractEntityEvent event) {
        InteractionGUIConfig interactionGUIConfig = MythicPet.getInteractionGUIConfig();

        if (!interactionGUIConfig.isEnabled()) return;

        if (interactionGUIConfig.shouldShift()) {
            if (!event.getPlayer().isSneaking()) return;
        }

        if (PetManager.isPet(event.getRightClicked())) {

            // Another player's pet fails this comparison and the click is ignored.
            boolean isOwner = PetManager.readOwnerUUID(event.getRightClicked()).equals(event.getPlayer().getUniqueId());
            if (isOwner) {
                PlayerPetProfile profile = PetManager.getOwnerProfileFromPet(event.getRightClicked());
                if (profile == null) return;
                // An owner whose profile has no active pet gets nothing, even though the clicked
                // entity is their pet.
                if (profile.hasActive()) {
                    MythicPet.getInteractionGUIService().open(event.getPlayer());
                }
            }

        }

    }
}
