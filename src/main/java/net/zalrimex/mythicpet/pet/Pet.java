/*
 * Pairs a configured PetModel with a level and, while the pet is out, with the MythicMobs
 * ActiveMob spawned for it and a target table built from that mob. setActiveMob keeps the mob and
 * the table in step. generateIcon turns the pet into an inventory item whose persistent data
 * records the model key and level.
 */
package net.zalrimex.mythicpet.pet;

import io.lumine.xikage.mythicmobs.mobs.ActiveMob;

import java.util.Collections;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class Pet {
  /**
   * PlayerPetProfile.spawnPet writes the owner's UUID string under this key on the spawned entity.
   */
  public static final NamespacedKey ownerKey = new NamespacedKey("mythicpet", "owner");
  public static final NamespacedKey typeKey = new NamespacedKey("mythicpet", "type");
  public static final NamespacedKey levelKey = new NamespacedKey("mythicpet", "level");

  private final PetModel type;
  private final int level;
  private ActiveMob activeMob;
  private PetTargetTable targetTable;

  public Pet(PetModel type, int level) {
    this.type = type;
    this.level = level;
  }

  public PetModel getType() {
    return type;
  }

  public int getLevel() {
    return level;
  }

  public ActiveMob getActiveMob() {
    return activeMob;
  }

  /**
   * Only valid while a mob is set; after despawnPet, activeMob is null and this throws.
   */
  public Entity getPetEntity() {
    return activeMob.getEntity().getBukkitEntity();
  }

  public PetTargetTable getTargetTable() {
    return targetTable;
  }

  public void setActiveMob(ActiveMob activeMob) {
    this.activeMob = activeMob;
    // Passing null also drops the target table, so the mob and its table are always set or cleared
    // together.
    targetTable = activeMob == null ? null : new PetTargetTable(activeMob);
  }

  public ItemStack generateIcon(Player player) {
    ItemStack icon = new ItemStack(type.getIcon());
    ItemMeta meta = icon.getItemMeta();
    meta.setDisplayName(type.getDisplayName());
    meta.setLore(Collections.singletonList("§7等級 " + level));
    // The model key and level go into persistent data, apart from the display name and lore, which
    // are plain text only.
    meta.getPersistentDataContainer().set(typeKey, PersistentDataType.STRING, type.getKey());
    meta.getPersistentDataContainer().set(levelKey, PersistentDataType.INTEGER, level);
    icon.setItemMeta(meta);
    return icon;
  }
}
