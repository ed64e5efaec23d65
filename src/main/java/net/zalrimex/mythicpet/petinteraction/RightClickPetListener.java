/*
 * Opens the pet interaction GUI when a player sneaks and right-clicks a pet entity. The player
 * must own the pet or hold the admin permission, and the pet's owner profile must resolve.
 */
package net.zalrimex.mythicpet.petinteraction;

import net.zalrimex.mythicpet.MythicPet;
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
    // Clicks on anything that is not a pet are ignored.
    if (!PetManager.isPet(event.getRightClicked())) {
      return;
    }
    // A plain right-click does nothing here; only a sneaking click opens the GUI.
    if (!event.getPlayer().isSneaking()) {
      return;
    }

    // Compares the UUID stored on the pet with the clicker's UUID.
    boolean isOwner = PetManager.readOwnerUUID(event.getRightClicked()).equals(event.getPlayer().getUniqueId());
    if (!isOwner && !event.getPlayer().hasPermission("mythicpet.admin")) {
      return;
    }

    PlayerPetProfile profile = PetManager.getOwnerProfileFromPet(event.getRightClicked());
    // Without an owner profile the GUI is not opened.
    if (profile == null) {
      return;
    }

    // The GUI is opened for the clicking player; the pet itself is not passed to it.
    MythicPet.getInteractionGUIService().open(event.getPlayer());
  }

}
