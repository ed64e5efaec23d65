/*
 * Hooks into two MythicMobs events. After a MythicMobs reload it reloads MythicVariable. While
 * MythicMobs loads skill conditions, it supplies this plugin's isPet and damageablePet conditions,
 * matching the names case-insensitively and building each from the condition's config line.
 */
package net.zalrimex.mythicpet.listener;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicConditionLoadEvent;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicReloadedEvent;

import net.zalrimex.mythicpet.compatible.mythicmobs.condition.DamageablePet;
import net.zalrimex.mythicpet.compatible.mythicmobs.condition.IsPetCondition;
import net.zalrimex.mythicpet.util.MythicVariable;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class MythicMobReload implements Listener {

    @EventHandler
    public void onReload(MythicReloadedEvent event) {
        MythicVariable.load();
    }

    @EventHandler
    public void onConditionLoad(MythicConditionLoadEvent event) {
        String name = event.getConditionName();
        // This handler ignores any other condition name.
        if (name.equalsIgnoreCase("isPet")) {
            event.register(new IsPetCondition(event.getConfig().getLine()));
        } else if (name.equalsIgnoreCase("damageablePet")) {
            // Unlike IsPetCondition, DamageablePet also receives the condition name and the full
            // config object.
            event.register(new DamageablePet(name, event.getConfig().getLine(), event.getConfig()));
        }
    }

}
