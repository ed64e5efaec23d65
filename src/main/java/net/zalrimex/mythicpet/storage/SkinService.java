/*
 * Builds and handles a 54-slot chest menu for choosing a pet's skin. openSkinGui fills the menu
 * with the pet's icon, a back arrow and up to three skin buttons. Each button is the skin item, a
 * locked dye when the player lacks the skin's permission, or a barrier when the pet type has no
 * skin for that slot. onClick recognises the menu by its title and blocks item movement. A click
 * on a skin item stores that skin in the clicker's profile, reading the pet type and skin from the
 * item's persistent data.
 */
package net.zalrimex.mythicpet.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalrimex.mythicpet.pet.Pet;
import net.zalrimex.mythicpet.pet.Skin;
import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SkinService implements Listener {
    private final ItemStack locked;

    private final ItemStack notAvailable;
    private final ItemStack back;

    /**
     * Skins fill these slots in list order: the first skin goes to slot 40, the second to 43 and
     * the third to 37. Any further skins are not shown.
     */
    private final int[] skinSlots = new int[]{40, 43, 37};

    /**
     * onClick identifies the menu only by this title, compared ignoring case.
     */
    private final String title = "§5寵物造型介面";

    List<HumanEntity> viewing = new ArrayList<>();

    public SkinService() {
        locked = new ItemStack(Material.GRAY_DYE);
        ItemMeta meta = locked.getItemMeta();
        meta.setDisplayName("§5尚未獲得");
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        locked.setItemMeta(meta);

        notAvailable = new ItemStack(Material.BARRIER);
        meta = notAvailable.getItemMeta();
        meta.setDisplayName("§c尚未開放");
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        notAvailable.setItemMeta(meta);

        back = new ItemStack(Material.ARROW);
        meta = back.getItemMeta();
        meta.setDisplayName("§7返回");
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        back.setItemMeta(meta);
    }

    public void openSkinGui(Pet pet, Player player) {
        Inventory inv = Bukkit.createInventory(null, 54, title);

        inv.setItem(13, pet.generateIcon(player));

        inv.setItem(0, back);
        int index = 0;

        // Every skin slot starts as the barrier, and the loop below overwrites it. With two skins,
        // slots 40 and 43 are replaced and 37 keeps the barrier.
        Arrays.stream(skinSlots).forEach(slot -> inv.setItem(slot, notAvailable));

        for (Skin skin : pet.getType().getSkinList()) {
            if (index >= skinSlots.length) break;
            // A skin is locked only when it needs a permission and the player lacks
            // mythicpet.skin.<mob in lower case>. Skins without needPerm always show.
            if (!player.hasPermission("mythicpet.skin." + skin.getMob().toLowerCase()) && skin.needPerm()) {
                inv.setItem(skinSlots[index], locked);
            } else {
                inv.setItem(skinSlots[index], skin.getItemStack());
            }
            index++;
        }

        player.openInventory(inv);
        viewing.add(player);
    }


    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        viewing.remove(e.getPlayer());
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getClickedInventory() == null) return;
        if (e.getView().getTitle().equalsIgnoreCase(title)) {
            // Cancelling before the inventory-type check means clicks in the player's own
            // inventory below the menu are blocked as well.
            e.setCancelled(true);
            if (!e.getClickedInventory().getType().equals(InventoryType.CHEST)) {
                return;
            }
            // Slot 0 holds the back arrow and returns to the first storage page.
            if (e.getSlot() == 0) {
                StorageManager.openPlayer(e.getWhoClicked(), 1);
                return;
            }
            ItemStack clicked = e.getCurrentItem();
            if (clicked == null) return;
            // The locked dye, the barrier and the arrow carry no persistent data, so clicks on
            // them stop here.
            if (!clicked.getItemMeta().getPersistentDataContainer().has(Skin.skinKey, PersistentDataType.STRING))
                return;
            PlayerPetProfile profile = PlayerPetProfile.get(e.getWhoClicked().getUniqueId());
            String petType = clicked.getItemMeta().getPersistentDataContainer().get(Skin.petKey, PersistentDataType.STRING);
            String skinName = clicked.getItemMeta().getPersistentDataContainer().get(Skin.nameKey, PersistentDataType.STRING);
            String skin = clicked.getItemMeta().getPersistentDataContainer().get(Skin.skinKey, PersistentDataType.STRING);
            // The choice is stored per pet type. That type comes from the item's petKey, not from
            // the pet the menu was opened for.
            profile.setSkin(petType, skin);

            e.getWhoClicked().sendMessage("§x§8§0§C§B§C§4§l寵物 §f>> 你選擇了 " + skinName + " §f當作寵物造型");
        }

    }
}
