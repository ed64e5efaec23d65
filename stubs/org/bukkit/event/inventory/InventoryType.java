// Stand-in: Bukkit API.
package org.bukkit.event.inventory;
public enum InventoryType {
  CHEST
}
