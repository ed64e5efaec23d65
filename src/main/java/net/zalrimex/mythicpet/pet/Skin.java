/*
 * Describes one configured skin of a pet model: the MythicMobs mob it swaps in, whether it needs a
 * permission, and an item that represents it in a menu. The item reuses the model's icon material.
 * It stores the skin mob, the model key and the skin's display name in persistent data under the
 * three keys declared here.
 */
package net.zalrimex.mythicpet.pet;

import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class Skin {
  /**
   * Holds the skin's mob name; petKey holds the owning model's key, and nameKey repeats the
   * display text as data.
   */
  public static final NamespacedKey skinKey = new NamespacedKey("mythicpet", "skin");
  public static final NamespacedKey petKey = new NamespacedKey("mythicpet", "pet");
  public static final NamespacedKey nameKey = new NamespacedKey("mythicpet", "skinname");

  private final PetModel model;
  private final ConfigurationSection section;

  public Skin(PetModel model, ConfigurationSection section) {
    this.model = model;
    this.section = section;
  }

  public String getMob() {
    return section.getString("MythicMob");
  }

  public boolean needPerm() {
    // Defaults to false when the Permission key is absent.
    return section.getBoolean("Permission", false);
  }

  public ItemStack getItemStack() {
    // A skin has no icon of its own; its item always shows its model's material.
    ItemStack item = new ItemStack(model.getIcon());
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(section.getString("Display"));
    meta.getPersistentDataContainer().set(skinKey, PersistentDataType.STRING, getMob());
    meta.getPersistentDataContainer().set(petKey, PersistentDataType.STRING, model.getKey());
    meta.getPersistentDataContainer().set(nameKey, PersistentDataType.STRING, section.getString("Display"));
    item.setItemMeta(meta);
    return item;
  }
}
