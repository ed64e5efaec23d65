/*
 * Mounts a player onto a pet entity. A ModelEngine model that can be steered gets a walking
 * controller. Other entities are steered by a repeating task that walks the pet towards where the
 * rider looks.
 */
package net.zalrimex.mythicpet.util;

import com.ticxo.modelengine.api.ModelEngineAPI;
import com.ticxo.modelengine.api.model.ModeledEntity;
import com.ticxo.modelengine.api.mount.controller.MountController;
import com.ticxo.modelengine.api.mount.handler.IMountHandler;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.AbstractPlayer;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.volatilecode.handlers.VolatileAIHandler;

import net.zalrimex.mythicpet.MythicPet;
import net.zalrimex.mythicpet.config.Message;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class MountPetUtil {
  private static final VolatileAIHandler aiHandler = MythicMobs.inst().getVolatileCodeHandler().getAIHandler();

  public static void mountPet(Player passenger, Entity petEntity) {
    // A player already riding this pet is left as is.
    if (petEntity.getPassengers().contains(passenger)) {
      return;
    }

    if (MythicPet.hasModelEngine()) {
      ModeledEntity modeledEntity = ModelEngineAPI.api.getModelManager().getModeledEntity(petEntity.getUniqueId());
      if (modeledEntity != null) {
        IMountHandler mountHandler = modeledEntity.getMountHandler();
        // A modeled pet that cannot be steered is not mounted; the player only gets a message.
        if (mountHandler.canSteer()) {
          MountController mountController = ModelEngineAPI.api.getControllerManager().createController("walking");
          petEntity.addPassenger(passenger);
          mountHandler.setDriver(passenger, mountController);
        } else {
          passenger.sendMessage(Message.CantRide);
        }
      } else {
        // Used when ModelEngine is present but this entity has no model, the same as having no
        // ModelEngine.
        petEntity.addPassenger(passenger);
        startControl(BukkitAdapter.adapt(passenger), BukkitAdapter.adapt(petEntity));
      }
    } else {
      petEntity.addPassenger(passenger);
      startControl(BukkitAdapter.adapt(passenger), BukkitAdapter.adapt(petEntity));
    }
  }

  /**
   * Starts 10 ticks after mounting and keeps running until the task cancels itself on the first
   * run after the player is no longer a passenger.
   */
  private static void startControl(AbstractPlayer passenger, AbstractEntity petEntity) {
    new BukkitRunnable() {
      @Override
      public void run() {
        if (!petEntity.getBukkitEntity().getPassengers().contains(passenger.getBukkitEntity())) {
          cancel();
        }else {
          AbstractLocation abstractLocation = passenger.getEyeLocation();
          // Points the pet at a spot 10 blocks ahead along the rider's eye direction on every run.
          aiHandler.navigateToLocation(petEntity, abstractLocation.add(abstractLocation.getDirection().multiply(10)), 5);
        }
      }
    }.runTaskTimer(MythicPet.inst(), 10, 0);
  }
}
