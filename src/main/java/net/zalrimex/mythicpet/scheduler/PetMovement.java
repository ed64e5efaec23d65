/*
 * Runs a repeating task that moves each online player's active pet back towards its owner. It
 * teleports the pet when it is in another world or too far away. When a player rides the pet, it
 * steers the pet along that rider's line of sight.
 */
package net.zalrimex.mythicpet.scheduler;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.AbstractPlayer;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.mobs.MobManager;
import io.lumine.xikage.mythicmobs.volatilecode.handlers.VolatileAIHandler;

import net.zalrimex.mythicpet.MythicPet;
import net.zalrimex.mythicpet.pet.Pet;
import net.zalrimex.mythicpet.player.Mode;
import net.zalrimex.mythicpet.player.PlayerPetProfile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PetMovement {
  MythicPet plugin = MythicPet.inst();
  VolatileAIHandler aiHandler = MythicMobs.inst().getVolatileCodeHandler().getAIHandler();

  /**
   * Each call schedules another repeating task, so calling it more than once moves pets several
   * times per cycle. The task starts at once and repeats every 50 ticks.
   */
  public void onTick() {
    Bukkit.getScheduler().runTaskTimer(plugin, () -> {
      for (Player player : Bukkit.getOnlinePlayers()) {
        PlayerPetProfile profile = PlayerPetProfile.get(player.getUniqueId());
        if (profile == null) {
          continue;
        }
        if (profile.getCurrentPet() == null) {
          continue;
        }
        // In ATTACK or DEFENSE mode, a pet that currently has a target is left to fight. In FOLLOW
        // mode the pet is moved whether or not it has a target.
        if (!profile.mode.equals(Mode.FOLLOW) && profile.getCurrentPet().getTargetTable().hasTarget()) {
          continue;
        }

        AbstractEntity abstractPlayer = BukkitAdapter.adapt(player);
        Pet pet = profile.getCurrentPet();
        Entity entity = pet.getPetEntity();
        AbstractEntity abstractPet = BukkitAdapter.adapt(entity);
        AbstractLocation petLoc = pet.getActiveMob().getLocation();

        // A pet in another world is teleported to a safe spot within radius 5 of the owner, which
        // uses the entity height so it fits.
        if (!player.getWorld().equals(entity.getWorld())) {
          BukkitAdapter.adapt(entity).teleport(MobManager.findSafeSpawnLocation(abstractPlayer.getLocation(), 5, (int) entity.getHeight()));
          continue;
        }

        // The distance check only runs once both are in the same world. Beyond 15 blocks the pet
        // is teleported near the owner rather than walking.
        if (abstractPlayer.getLocation().distance(petLoc) > 15) {
          abstractPet.teleport(MobManager.findSafeSpawnLocation(abstractPlayer.getLocation(), 8, 8, (int) entity.getHeight(), true, true));
          continue;
        }

        Player passenger = getPlayerPassenger(entity);
        // A ridden pet heads for a point 100 blocks ahead along the rider's eye direction, so it
        // keeps moving the way the rider looks.
        if (passenger != null) {
          AbstractPlayer abstractPassenger = BukkitAdapter.adapt(passenger);
          AbstractLocation location = abstractPassenger.getEyeLocation();
          location.add(location.getDirection().normalize().multiply(100));
          aiHandler.navigateToLocation(abstractPet, location, 5);
        }else {
          // Without a rider the pet walks to the owner's current location.
          aiHandler.navigateToLocation(abstractPet, abstractPlayer.getLocation(), 4);
        }
      }
    }, 0, 50);
  }

  /**
   * Returns the first passenger that is a player, or null when the entity has no player
   * passengers.
   */
  Player getPlayerPassenger(Entity entity) {
    for (Entity passenger : entity.getPassengers()) {
      if (passenger instanceof Player) {
        return (Player) passenger;
      }
    }
    return null;
  }
}
