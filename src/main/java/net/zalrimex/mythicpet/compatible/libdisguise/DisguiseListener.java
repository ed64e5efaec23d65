/*
 * On each pet spawn, copies the pet entity's custom name onto its LibsDisguises disguise so the
 * disguised pet shows the same name. A player disguise takes it as its player name; any other
 * disguise takes it through its watcher's custom name.
 */
package net.zalrimex.mythicpet.compatible.libdisguise;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.Disguise;
import me.libraryaddict.disguise.disguisetypes.PlayerDisguise;

import net.zalrimex.mythicpet.event.PetSpawnEvent;
import net.zalrimex.mythicpet.pet.Pet;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class DisguiseListener implements Listener {

    @EventHandler
    public void onPetSpawn(PetSpawnEvent event) {
        Pet pet = event.getPet();
        Disguise disguise = DisguiseAPI.getDisguise(pet.getPetEntity());
        // An undisguised pet needs nothing, so the handler stops here.
        if (disguise == null) {
            return;
        }
        if (disguise instanceof PlayerDisguise) {
            ((PlayerDisguise) disguise).setName(pet.getPetEntity().getCustomName());
        } else {
            disguise.getWatcher().setCustomName(pet.getPetEntity().getCustomName());
        }
    }
}
