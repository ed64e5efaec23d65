/*
 * Draws the 54-slot storage window. The top 45 slots show the viewer's pets for the requested
 * page, and the bottom row holds previous and next page, recall, edit-mode and the three
 * behaviour-mode buttons. A PetStorage is created per UUID on first open and kept in the static
 * map, so page and edit mode persist between openings. button also builds the interaction menu's
 * items.
 */
package net.zalrimex.mythicpet.storage;

import java.util.*;

import net.zalrimex.mythicpet.config.Message;
import net.zalrimex.mythicpet.pet.Pet;
import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.*;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;

public class StorageManager {
  public static final HashMap<UUID, PetStorage> storageMap = new HashMap<>();

  public static void openPlayer(HumanEntity human, int page) {
    // PetStorage::new receives the viewer's UUID, so each viewer owns their own storage state and
    // pet list.
    PetStorage storage = storageMap.computeIfAbsent(human.getUniqueId(), PetStorage::new);
    storage.page = page;
    List<Pet> pets = PlayerPetProfile.get(human.getUniqueId()).pets;
    Inventory inv = Bukkit.createInventory(null, 54, Message.StorageTitle);
    // Stops at the first slot past the end of the list. For example, page 2 with 46 pets fills
    // only slot 0, which is index 45.
    for (int slot = 0; slot < 45 && PetStorage.getSlot(slot, page) < pets.size(); slot++) {
      inv.setItem(slot, pets.get(PetStorage.getSlot(slot, page)).generateIcon(null));
    }
    // Slots 45 and 53 are left empty.
    inv.setItem(46, button(Material.ARROW, "§7上一頁"));
    inv.setItem(47, button(Material.LEAD, "§e召回寵物"));
    inv.setItem(48, button(Material.WRITABLE_BOOK, storage.editMode ? "§a編輯模式：開" : "§7編輯模式：關"));
    inv.setItem(49, button(Material.SHIELD, "§9防禦模式"));
    inv.setItem(50, button(Material.IRON_SWORD, "§c攻擊模式"));
    inv.setItem(51, button(Material.FEATHER, "§a跟隨模式"));
    inv.setItem(52, button(Material.ARROW, "§7下一頁"));
    human.openInventory(inv);
  }

  public static ItemStack button(Material material, String name) {
    ItemStack item = new ItemStack(material);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(name);
    // Hides the attribute lines from the tooltip, such as the iron sword's attack damage.
    meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    item.setItemMeta(meta);
    return item;
  }
}
