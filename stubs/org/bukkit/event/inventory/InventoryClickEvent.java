// Stand-in: Bukkit API.
package org.bukkit.event.inventory;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;
public class InventoryClickEvent extends Event {
  private final InventoryView view;
  private final int slot;
  private final boolean leftClick;
  public InventoryClickEvent(InventoryView view, int slot, boolean leftClick) { this.view = view; this.slot = slot; this.leftClick = leftClick; }
  public InventoryView getView() { return view; }
  public HumanEntity getWhoClicked() { return view.getPlayer(); }
  /**
   * Always the top inventory; Bukkit may give the player's own or null.
   */
  public Inventory getClickedInventory() { return view.getTopInventory(); }
  public int getSlot() { return slot; }
  public boolean isLeftClick() { return leftClick; }
  public ItemStack getCurrentItem() { return view.getTopInventory().getItem(slot); }
}
