/*
 * Per-viewer state of the paged storage menu: the page shown and an edit-mode flag. Paging and
 * toggling reopen the menu through StorageManager. Each page holds 45 pets.
 */
package net.zalrimex.mythicpet.storage;

import java.util.UUID;

import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;

public class PetStorage {
  private final UUID owner;
  public int page = 1;
  public boolean editMode = false;

  public PetStorage(UUID owner) {
    this.owner = owner;
  }

  public void previousPage(HumanEntity human) {
    if (page > 1) StorageManager.openPlayer(human, page - 1);
  }

  public void nextPage(HumanEntity human) {
    // Moves on only when pets remain past this page. With 46 pets, page 1 covers indexes 0 to 44,
    // so page 2 opens; with exactly 45 it does not.
    if (PlayerPetProfile.get(owner).pets.size() > page * 45) StorageManager.openPlayer(human, page + 1);
  }

  public void toggleEdit() {
    editMode = !editMode;
    // Reopens the menu so the edit button's label shows the new state.
    StorageManager.openPlayer(Bukkit.getPlayer(owner), page);
  }

  public static int getSlot(int slot, int page) {
    // Maps window slots 0 to 44 to an index in the pets list; for example, slot 0 on page 2 gives
    // 45. Slots 45 and up, the button row, give -1.
    return slot >= 0 && slot < 45 ? (page - 1) * 45 + slot : -1;
  }
}
