/*
 * Wraps one pet's configuration section. Key, MythicMobs mob type, display name, icon material and
 * editable flag are read from the section on each call. The Skins and Buffs subsections are built
 * once into Skin and PetBuff lists in the constructor.
 */
package net.zalrimex.mythicpet.pet;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class PetModel {
  private final String key;
  private final ConfigurationSection section;
  private final List<Skin> skinList = new ArrayList<>();
  private final List<PetBuff> buffs = new ArrayList<>();

  public PetModel(String key, ConfigurationSection section) {
    this.key = key;
    this.section = section;
    ConfigurationSection skins = section.getConfigurationSection("Skins");
    ConfigurationSection buffSection = section.getConfigurationSection("Buffs");
    // getKeys(false) lists only direct children, so each child of Skins becomes one Skin, in the
    // same order. A missing section leaves the list empty.
    if (skins != null) skins.getKeys(false).forEach(skin -> skinList.add(new Skin(this, skins.getConfigurationSection(skin))));
    if (buffSection != null) buffSection.getKeys(false).forEach(buff -> buffs.add(new PetBuff(buffSection.getConfigurationSection(buff))));
  }

  public String getKey() {
    return key;
  }

  public String getMobType() {
    return section.getString("MythicMob");
  }

  public String getDisplayName() {
    // Falls back to the model key when Display is missing.
    return section.getString("Display", key);
  }

  public Material getIcon() {
    // Material.valueOf throws IllegalArgumentException for any name that is not an exact constant,
    // for example lowercase "bone". A missing Icon gives BONE.
    return Material.valueOf(section.getString("Icon", "BONE"));
  }

  public boolean canEdit() {
    // Pets are editable unless Editable is set to false.
    return section.getBoolean("Editable", true);
  }

  public List<Skin> getSkinList() {
    return skinList;
  }

  public List<PetBuff> getBuffs() {
    return buffs;
  }
}
