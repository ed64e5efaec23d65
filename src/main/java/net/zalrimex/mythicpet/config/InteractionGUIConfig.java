/*
 * Reads the two interaction GUI switches from the plugin config on every call; each defaults to
 * true when its key is missing.
 */
package net.zalrimex.mythicpet.config;

import net.zalrimex.mythicpet.MythicPet;

public class InteractionGUIConfig {

  public boolean isEnabled() {
    return MythicPet.inst().getConfig().getBoolean("InteractionGUI.Enabled", true);
  }

  public boolean shouldShift() {
    return MythicPet.inst().getConfig().getBoolean("InteractionGUI.Shift", true);
  }
}
