/*
 * Bukkit event that PlayerPetProfile.spawnPet fires as its last step, after the pet's mob has been
 * spawned, tagged with its owner, named and buffed; it carries that Pet.
 */
package net.zalrimex.mythicpet.event;

import net.zalrimex.mythicpet.pet.Pet;

import org.bukkit.event.*;

public class PetSpawnEvent extends Event {
  private static final HandlerList handlers = new HandlerList();
  private final Pet pet;

  public PetSpawnEvent(Pet pet) {
    this.pet = pet;
  }

  public Pet getPet() {
    return pet;
  }

  @Override
  public HandlerList getHandlers() {
    return handlers;
  }

  /**
   * Bukkit looks up this static method to register listeners for the event, and it returns the
   * same list as getHandlers.
   */
  public static HandlerList getHandlerList() {
    return handlers;
  }
}
