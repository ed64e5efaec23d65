package net.zalrimex.mythicpet.listener;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicReloadedEvent;

import net.zalrimex.mythicpet.util.MythicVariable;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class MythicMobReload implements Listener {

    @EventHandler
    public void onReload(MythicReloadedEvent event) {
        // Re-read MythicVariable after every MythicMobs reload so it stays in step with the
        // reloaded data.
        MythicVariable.load();
    }

}
