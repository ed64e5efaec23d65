// Stand-in: Bukkit API.
package org.bukkit.configuration;
import java.util.LinkedHashMap;
/**
 * A class over an ordered map here, whereas in Bukkit Configuration is an interface.
 */
public class Configuration extends ConfigurationSection {
  public Configuration() { super(new LinkedHashMap<>()); }
}
