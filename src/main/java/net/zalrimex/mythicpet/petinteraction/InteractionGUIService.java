/*
 * Builds a one-row menu for the player's current pet, with a ride button in slot 2 and a skin
 * button in slot 6. As a listener it handles clicks in any view with the same title. A click on
 * slot 2 closes the menu and mounts the player on the pet entity; slot 6 opens the shared
 * SkinService's skin menu for that pet.
 */
package net.zalrimex.mythicpet.petinteraction;

import net.zalrimex.mythicpet.pet.Pet;
import net.zalrimex.mythicpet.player.PlayerPetProfile;
import net.zalrimex.mythicpet.storage.*;
import net.zalrimex.mythicpet.util.MountPetUtil;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.Inventory;

public class InteractionGUIService implements Listener {
  /**
   * Windows are recognised only by this title, so any other inventory view with exactly this title
   * is handled here too.
   */
  private final String title = "§5寵物互動介面";
  private final SkinService skinService;

  public InteractionGUIService(SkinService skinService) {
    this.skinService = skinService;
  }

  public void open(Player player) {
    Inventory inv = Bukkit.createInventory(null, 9, title);
    inv.setItem(2, StorageManager.button(Material.SADDLE, "§e騎乘"));
    inv.setItem(6, StorageManager.button(Material.LEATHER, "§d寵物造型"));
    player.openInventory(inv);
  }

  @EventHandler
  public void onClick(InventoryClickEvent e) {
    // A null clicked inventory means the click landed outside the window.
    if (e.getClickedInventory() == null || !e.getView().getTitle().equals(title)) return;
    // Cancelled before the pet and slot checks, so nothing can be moved while this menu is open,
    // even when no pet is out.
    e.setCancelled(true);
    Player player = (Player) e.getWhoClicked();
    Pet pet = PlayerPetProfile.get(player.getUniqueId()).getCurrentPet();
    // createInventory with a size and no type makes a CHEST inventory, so this accepts clicks in
    // the menu row and ignores slots 2 and 6 of the player's own inventory shown below it.
    if (pet == null || !e.getClickedInventory().getType().equals(InventoryType.CHEST)) return;
    if (e.getSlot() == 2) {
      player.closeInventory();
      MountPetUtil.mountPet(player, pet.getPetEntity());
    } else if (e.getSlot() == 6) {
      skinService.openSkinGui(pet, player);
    }
  }
}
