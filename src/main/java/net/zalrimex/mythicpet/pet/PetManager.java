/*
 * A static registry of pet models, plus helpers that map pet entities to their owners. setup
 * creates the pets folder, copies ExamplePet.yml there if it is absent, and then calls reload,
 * which empties the model map and rebuilds it from each file in the folder. Owner lookups read the
 * owner UUID string stored under Pet.ownerKey in an entity's persistent data, and an entity counts
 * as a pet exactly when that string is present.
 */
package net.zalrimex.mythicpet.pet;

import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

import net.zalrimex.mythicpet.MythicPet;
import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

public class PetManager {

    /**
     * Maps each top-level YAML key to its model; reload empties and refills it.
     */
    private static final HashMap<String, PetModel> petModels = new HashMap<>();

    // 初始化 取得路徑和複製範例。
    public static void setup() {
        File petFolder = new File(MythicPet.inst().getDataFolder() + File.separator + "pets");
        // Creates only the last folder level and has no effect when the folder already exists.
        petFolder.mkdir();

        // 如果不存在範例寵物
        File examplePetFile = new File(MythicPet.inst().getDataFolder() + "/pets/ExamplePet.yml");
        if (!examplePetFile.exists()) {
            try {
                // If the copy fails, the stack trace is printed and setup still loads whatever
                // files exist.
                Files.copy(MythicPet.inst().getResource("ExamplePet.yml"), examplePetFile.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        reload();
    }
    // 讀取寵物類別
    private static void loadModels() {
        File petFolder = new File(MythicPet.inst().getDataFolder() + File.separator + "pets");
        for (File subFile : petFolder.listFiles()) {
            Configuration config = YamlConfiguration.loadConfiguration(subFile);
            for (String key : config.getKeys(false)) {
                // Each top-level key of each file is one model. A key repeated in another file
                // replaces the earlier model, and the order of listFiles is unspecified.
                petModels.put(key, new PetModel(key, config.getConfigurationSection(key)));
            }
        }
    }

    // 重新讀取
    public static void reload() {
        // Clearing first means models deleted from disk disappear after a reload.
        petModels.clear();
        loadModels();
    }

    // 從寵物實體取得擁有者玩家
    public static Player getOwner(Entity pet) {
        // Reads through the MythicMobs BukkitEntity wrapper. It returns null when no owner is
        // stored or when Bukkit.getPlayer finds that owner offline.
        String uuidStr = new BukkitEntity(pet).getDataContainer().get(Pet.ownerKey, PersistentDataType.STRING);
        if (uuidStr != null) {
            return Bukkit.getPlayer(UUID.fromString(uuidStr));
        }
        return null;
    }

    // 從資料容器中讀取擁有者 UUID
    public static UUID readOwnerUUID(Entity pet) {
        String uuidStr = pet.getPersistentDataContainer().get(Pet.ownerKey, PersistentDataType.STRING);
        if (uuidStr != null) {
            // A stored string that is not a valid UUID makes fromString throw
            // IllegalArgumentException.
            return UUID.fromString(uuidStr);
        }
        return null;
    }

    // 取得目前的寵物。
    public static Pet getCurrentPet(UUID ownerUUID) {
        PlayerPetProfile profile = MythicPet.getPlayer(ownerUUID);
        if (profile != null) {
            // Returns null when the owner has no loaded profile.
            return profile.getCurrentPet();
        }
        return null;
    }

    // 判斷實體是否為寵物
    public static boolean isPet(Entity pet) {
        return pet.getPersistentDataContainer().has(Pet.ownerKey, PersistentDataType.STRING);
    }

    // 從寵物找到擁有者檔案
    public static PlayerPetProfile getOwnerProfileFromPet(Entity pet) {
        String uuidStr = pet.getPersistentDataContainer().get(Pet.ownerKey, PersistentDataType.STRING);
        if (uuidStr != null) {
            PlayerPetProfile profile = PlayerPetProfile.get(UUID.fromString(uuidStr));
            if (profile == null) {
                // A pet whose owner has no loaded profile is removed from the world, and the
                // method returns null for it just as it does for a non-pet.
                pet.remove();
            }
            return profile;
        }
        return null;
    }

    // 取得寵物類別
    public static PetModel getModel(String key) {
        return petModels.get(key);
    }

    // 從寵物取得寵物 Model
    public static PetModel getModel(Pet pet) {
        return pet.getType();
    }

    // 取得所有寵物類別
    public static Set<String> getModels() {
        // Returns the map's live key view, so later reloads show through it.
        return petModels.keySet();
    }

}
