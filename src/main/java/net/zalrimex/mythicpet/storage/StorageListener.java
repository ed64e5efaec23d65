/*
 * Handles clicks in the pet storage inventory, found by its configured title. Slots 46 to 52 are
 * control buttons: page back and forward, calling the pet, toggling edit mode, and choosing a
 * mode. Any other slot maps to a pet index on the current page. Outside edit mode, a left click
 * spawns, despawns or swaps the pet. In edit mode, the pet is turned into an item in the player's
 * inventory.
 */
package net.zalrimex.mythicpet.storage;

import java.util.UUID;

import net.zalrimex.mythicpet.MythicPet;
import net.zalrimex.mythicpet.config.Message;
import net.zalrimex.mythicpet.pet.Pet;
import net.zalrimex.mythicpet.player.Mode;
import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class StorageListener implements Listener {

  @EventHandler
  public void clickEvent(InventoryClickEvent e) {
    if (!e.getView().getTitle().equals(Message.StorageTitle)) {
      return;
    }
    UUID uuid = e.getWhoClicked().getUniqueId();
    // Players whose data is not loaded get no handling, and their click is not cancelled.
    if (!MythicPet.isLoaded((Player) e.getWhoClicked())) {
      return;
    }
    PlayerPetProfile data = MythicPet.getPlayer(uuid);
    // Cancelled before any branch, so items in the storage view can never be taken or moved.
    e.setCancelled(true);
    // A null clicked inventory means the click landed outside the window; it is cancelled and
    // nothing else happens.
    if (e.getClickedInventory() == null) {
      return;
    }
    int slot = e.getSlot();
    PetStorage storage = StorageManager.storageMap.get(uuid);
    switch (slot) {
      case 46:
        storage.previousPage(e.getWhoClicked());
        break;
      case 47:
        if (data.hasActive()) {
          // Calls the active pet to the player and drops its current targets so it does not run
          // back to them.
          data.getCurrentPet().getPetEntity().teleport(e.getWhoClicked());
          data.getCurrentPet().getTargetTable().clear();
        }
        break;
      case 48:
        storage.toggleEdit();
        break;
      case 49:
        // Switching mode clears the target table so a target chosen under the old mode is dropped.
        data.mode = Mode.DEFENSE;
        e.getWhoClicked().sendMessage(Message.SwitchedToDefense);
        if (data.getCurrentPet() != null) {
          data.getCurrentPet().getTargetTable().clear();
        }
        break;
      case 50:
        data.mode = Mode.ATTACK;
        e.getWhoClicked().sendMessage(Message.SwitchedToAttack);
        if (data.getCurrentPet() != null) {
          data.getCurrentPet().getTargetTable().clear();
        }
        break;
      case 51:
        data.mode = Mode.FOLLOW;
        e.getWhoClicked().sendMessage(Message.SwitchedToFollow);
        if (data.hasActive()) {
          data.getCurrentPet().getTargetTable().clear();
        }
        break;
      case 52:
        storage.nextPage(e.getWhoClicked());
        break;
      default:
        // The slot and page give an index into the player's pet list. The index is -1 for non-pet
        // slots and may lie past the end of the list on a partly filled page; both are ignored.
        int clicked = PetStorage.getSlot(slot, storage.page);
        if (clicked == -1 || data.pets.size() <= clicked) {
          break;
        }
        if (!storage.editMode) {
          if (!e.isLeftClick()) {
            break;
          }
          // With no active pet the clicked one is spawned. Clicking the active pet despawns it.
          // Clicking another pet despawns the current one first, then spawns the clicked one.
          if (data.getCurrentPet() == null) {
            data.spawnPet(clicked);
          } else if (data.pets.get(clicked).equals(data.getCurrentPet())) {
            data.despawnPet();
          } else {
            data.despawnPet();
            data.spawnPet(clicked);
          }
          e.getWhoClicked().closeInventory();
          break;
        }
        Pet pet = data.pets.get(clicked);
        // Types that cannot be edited return straight away with a message; the click stays
        // cancelled.
        if (!pet.getType().canEdit()) {
          e.getWhoClicked().sendMessage(Message.CannotEdit);
          return;
        }
        // addItem returns the items it could not fit, so an empty result means the icon was given.
        // The pet is then removed and the same page is reopened to show the shorter list.
        if (e.getWhoClicked().getInventory().addItem(pet.generateIcon(null)).isEmpty()) {
          data.removePet(pet);
          StorageManager.openPlayer(e.getWhoClicked(), storage.page);
          break;
        }
        e.getWhoClicked().sendMessage(Message.InventoryFull);
        // When the icon did not fit and the pet is the active one, it is despawned.
        if (data.getCurrentPet() != null && pet.equals(data.getCurrentPet())) {
          data.despawnPet();
        }
    }
  }
}
