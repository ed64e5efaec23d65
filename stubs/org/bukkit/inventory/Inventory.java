// Stand-in for the Bukkit API: slots of items; slot 0 of a player's is the hand. An item whose
// amount fell to 0 is gone.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
  private final ItemStack[] items;
  final String title;
  private final InventoryType type;
  public Inventory(int size, String title, InventoryType type) { items = new ItemStack[size]; this.title = title; this.type = type; }
  public int getSize() { return items.length; }
  public InventoryType getType() { return type; }
  public ItemStack getItem(int slot) { return items[slot] == null || items[slot].getAmount() <= 0 ? null : items[slot]; }
  public void setItem(int slot, ItemStack item) { items[slot] = item; }
  public ItemStack getItemInMainHand() { return getItem(0); }
  public void setItemInMainHand(ItemStack item) { setItem(0, item); }
  // Each item takes the first empty slot; those with no room come back by argument index.
  public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
    HashMap<Integer, ItemStack> left = new HashMap<>();
    for (int i = 0; i < add.length; i++) {
      left.put(i, add[i]);
      for (int slot = 0; slot < items.length && left.containsKey(i); slot++) {
        if (getItem(slot) == null) items[slot] = left.remove(i);
      }
    }
    return left;
  }
}
