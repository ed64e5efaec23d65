// Stand-in: Bukkit API. An item whose amount is 0 is gone.
package org.bukkit.inventory;
import java.util.HashMap;
import org.bukkit.event.inventory.InventoryType;
public class Inventory {
  private final ItemStack[] items;
  final String title;
  public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
  public InventoryType getType() { return InventoryType.CHEST; }
  public ItemStack getItem(int slot) { return items[slot] == null || items[slot].getAmount() <= 0 ? null : items[slot]; }
  public void setItem(int slot, ItemStack item) { items[slot] = item; }
  public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
    HashMap<Integer, ItemStack> left = new HashMap<>();
    for (int i = 0; i < add.length; i++) {
      left.put(i, add[i]);
      for (int slot = 0; slot < items.length && left.containsKey(i); slot++) {
        // Only empty slots take an item, whole; Bukkit first tops up matching stacks.
        if (getItem(slot) == null) items[slot] = left.remove(i);
      }
    }
    return left;
  }
}
