package net.zalrimex.mythicpet.config;

import org.bukkit.configuration.ConfigurationSection;

/**
 * config.yml's InteractionGUI: whether right-clicking your pet opens its menu, and only while
 * sneaking.
 */
public class InteractionGUIConfig {
  private final ConfigurationSection config;

  public InteractionGUIConfig(ConfigurationSection config) {
    this.config = config;
  }

  public boolean isEnabled() {
    return config.getBoolean("InteractionGUI.Enabled", true);
  }

  public boolean shouldShift() {
    return config.getBoolean("InteractionGUI.Shift", true);
  }
}
