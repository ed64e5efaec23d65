// Stand-in: Bukkit API.
package org.bukkit.inventory;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
public class ItemStack {
  private final Material type;
  private int amount = 1;
  private ItemMeta meta = new ItemMeta();
  public ItemStack(Material type) { this.type = type; }
  public Material getType() { return type; }
  public int getAmount() { return amount; }
  public void setAmount(int amount) { this.amount = amount; }
  /**
   * Gives back the held meta itself, unlike Bukkit, which returns a copy.
   */
  public ItemMeta getItemMeta() { return meta; }
  public boolean setItemMeta(ItemMeta meta) { this.meta = meta; return true; }
}
