package net.zalrimex.mythicpet.listener;

import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class OwnerAction implements Listener {

    @EventHandler
    public void onChangeWorld(PlayerChangedWorldEvent event) {
        PlayerPetProfile profile = PlayerPetProfile.get(event.getPlayer().getUniqueId());
        // The profile may be absent, and getCurrentPet is only reached when a pet is active.
        if (profile != null && profile.hasActive()) {
            // Teleporting to the owner's new location carries the pet into the new world;
            // otherwise it is left behind in the old one.
            profile.getCurrentPet().getPetEntity().teleport(event.getPlayer().getLocation());
        }
    }

}
