/*
 * Holds one player's pets, behaviour mode, chosen skin mob per pet type and currently spawned pet,
 * and saves them to players/<uuid>.yml in the plugin folder. load builds a profile from that file
 * and skips pets whose model no longer exists. unload despawns the current pet and writes the file
 * back. spawnPet spawns the pet's mob, or the chosen skin mob, at the player, tags it with the
 * owner, applies MMOItems buffs when that plugin is enabled and fires PetSpawnEvent. despawnPet
 * removes the entity, clears the mob link and clears the buffs.
 */
package net.zalrimex.mythicpet.player;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.mobs.ActiveMob;

import java.io.*;
import java.util.*;

import net.Indyuce.mmoitems.api.player.PlayerData;
import net.zalrimex.mythicpet.MythicPet;
import net.zalrimex.mythicpet.event.PetSpawnEvent;
import net.zalrimex.mythicpet.pet.*;
import net.zalrimex.mythicpet.util.MythicVariable;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

public class PlayerPetProfile {
  private final UUID uuid;
  private final File file;
  /**
   * Starts as FOLLOW and is replaced by the saved value in load.
   */
  public String mode = Mode.FOLLOW;
  public List<Pet> pets = new ArrayList<>();
  /**
   * Maps a pet model key to the mob name spawned instead of the model's own mob; load replaces
   * this map with the saved one.
   */
  private Map<String, Object> skins = new HashMap<>();
  private Pet currentPet;

  private PlayerPetProfile(UUID uuid) {
    this.uuid = uuid;
    file = new File(MythicPet.inst().getDataFolder(), "players/" + uuid + ".yml");
  }

  public static PlayerPetProfile get(UUID uuid) {
    return MythicPet.getPlayer(uuid);
  }

  public Pet getCurrentPet() {
    return currentPet;
  }

  public boolean hasActive() {
    return currentPet != null;
  }

  public Player getPlayer() {
    return Bukkit.getPlayer(uuid);
  }

  /**
   * index must be within 0 to pets.size() - 1, or get throws. The previous currentPet is
   * overwritten, not despawned, so despawning it first is the caller's step.
   */
  public void spawnPet(int index) {
    Pet pet = pets.get(index);
    // A chosen skin wins over the model's mob. For example, skins {ExamplePet: ExamplePetSnow}
    // spawns ExamplePetSnow for an ExamplePet pet. Values come from YAML as Objects, hence the
    // cast.
    String mob = (String) skins.getOrDefault(pet.getType().getKey(), pet.getType().getMobType());
    // The owner must be online, because the spawn location comes from Bukkit.getPlayer.
    ActiveMob activeMob = MythicMobs.inst().getMobManager().spawnMob(mob, getPlayer().getLocation());
    // Must come before the entity calls below, because getPetEntity reads through the active mob.
    pet.setActiveMob(activeMob);
    pet.getPetEntity().getPersistentDataContainer().set(Pet.ownerKey, PersistentDataType.STRING, uuid.toString());
    pet.getPetEntity().setCustomName(pet.getType().getDisplayName());
    currentPet = pet;
    // Exposes the level to MythicMobs as a string variable on the spawned mob.
    MythicVariable.set(activeMob, "level", String.valueOf(pet.getLevel()));
    if (Bukkit.getPluginManager().isPluginEnabled("MMOItems")) {
      PlayerData playerData = PlayerData.get(getPlayer());
      // Each buff is applied with the pet's level, and stats are recomputed once after all of
      // them.
      pet.getType().getBuffs().forEach(buff -> buff.apply(playerData, pet.getLevel()));
      playerData.updateStats();
    }
    Bukkit.getPluginManager().callEvent(new PetSpawnEvent(pet));
  }

  public void despawnPet() {
    if (currentPet != null) {
      // The entity is removed before the mob link is cleared, because getPetEntity needs the link.
      currentPet.getPetEntity().remove();
      currentPet.setActiveMob(null);
      currentPet = null;
      // Only pet buffs are cleared, and only when MMOItems is enabled at despawn time.
      if (Bukkit.getPluginManager().isPluginEnabled("MMOItems")) PetBuff.clearPetBuffs(PlayerData.get(getPlayer()));
    }
  }

  public void removePet(Pet pet) {
    // Pet does not override equals, so this compares identity: only the very Pet object that is
    // out gets despawned.
    if (pet.equals(currentPet)) despawnPet();
    pets.remove(pet);
  }

  public void setSkin(String petType, String skinMob) {
    skins.put(petType, skinMob);
  }

  public static PlayerPetProfile load(UUID uuid) {
    PlayerPetProfile profile = new PlayerPetProfile(uuid);
    YamlConfiguration yaml = YamlConfiguration.loadConfiguration(profile.file);
    profile.mode = yaml.getString("mode", Mode.FOLLOW);
    for (String entry : yaml.getStringList("pets")) {
      // Each entry is "modelKey:level"; for example, "ExamplePet:7" gives ExamplePet at level 7.
      // An entry without a colon, or with a non-numeric level, throws.
      String[] typeAndLevel = entry.split(":");
      PetModel model = PetManager.getModel(typeAndLevel[0]);
      if (model != null) profile.pets.add(new Pet(model, Integer.parseInt(typeAndLevel[1])));
    }
    ConfigurationSection skinSection = yaml.getConfigurationSection("skins");
    // getValues(false) gives the section's direct key-to-value pairs, replacing the empty default
    // map.
    if (skinSection != null) profile.skins = skinSection.getValues(false);
    return profile;
  }

  // 收回寵物並存檔
  public void unload() {
    // The pet is despawned first, so its entity and buffs are gone before the profile is written.
    despawnPet();
    YamlConfiguration yaml = new YamlConfiguration();
    List<String> petList = new ArrayList<>();
    // Written in the same "modelKey:level" form that load parses.
    pets.forEach(pet -> petList.add(pet.getType().getKey() + ":" + pet.getLevel()));
    yaml.set("mode", mode);
    yaml.set("pets", petList);
    yaml.set("skins", skins);
    try {
      yaml.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
