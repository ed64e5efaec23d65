// Stand-in: Bukkit API.
package org.bukkit;
public enum Material {
  ARROW, BARRIER, BONE, FEATHER, GRAY_DYE, IRON_SWORD, LEAD, LEATHER, SADDLE, SHIELD, WRITABLE_BOOK
}
