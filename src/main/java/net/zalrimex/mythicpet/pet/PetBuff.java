/*
 * Reads one owner stat bonus from a config section and applies or removes it through MMOItems
 * player stats. The constructor caches the Amount value for every level; apply attaches the cached
 * value as a modifier, and clearPetBuffs removes every modifier whose key contains mythicpet_ and
 * then refreshes the stats.
 */
package net.zalrimex.mythicpet.pet;

import java.util.HashMap;

import net.Indyuce.mmoitems.api.player.PlayerData;
import net.mmogroup.mmolib.api.stat.modifier.ModifierType;
import net.mmogroup.mmolib.api.stat.modifier.StatModifier;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.bukkit.configuration.ConfigurationSection;

/**
 * 主人buff
 */
public class PetBuff {

    public static final String FLAT = "FLAT";
    public static final String RELATIVE = "RELATIVE";


    String id;
    String type;
    String amountString;
    /**
     * Keys are levels 1 to 50, so apply expects a level in that range.
     */
    HashMap<Integer, Double> amountMap = new HashMap<>();


    public PetBuff(ConfigurationSection section) {

        amountString = section.getString("Amount");
        id = section.getString("Id");
        // Upper-casing lets the config write flat or relative; ModifierType.valueOf in apply
        // throws for any other name.
        type = section.getString("type", FLAT).toUpperCase();

        for (int i = 1; i <= 50; i++) {
            // Example: an Amount of 2*#level#+1 at i = 3 becomes 2*3+1 and is stored as 7.0.
            amountMap.put(i, new ExpressionBuilder(amountString.replace("#level#", String.valueOf(i))).build().evaluate());
        }
    }

    /**
     * Adds the amount for the pet's level to the owner's stat named by Id, under a mythicpet_ key.
     */
    public void apply(PlayerData playerData, int level) {
        StatModifier modifier = new StatModifier(amountMap.get(level), ModifierType.valueOf(type));
        // The mythicpet_ prefix in this key is what clearPetBuffs matches when it strips the
        // buffs.
        playerData.getStats().getMap().getInstance(id).addModifier("mythicpet_" + id + "_" + type, modifier);
    }

    public static void clearPetBuffs(PlayerData playerData) {
        playerData.getStats().getMap().getInstances().forEach((statInstance -> {
            statInstance.getKeys().forEach(key -> {
                if (key.contains("mythicpet_")) {
                    statInstance.remove(key);
                }
            });
        }));
        playerData.updateStats();
    }
}
