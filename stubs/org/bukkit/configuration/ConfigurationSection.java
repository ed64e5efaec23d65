// Stand-in: Bukkit API.
package org.bukkit.configuration;
import java.util.*;
public class ConfigurationSection {
  protected Map<String, Object> map;
  public ConfigurationSection(Map<String, Object> map) { this.map = map; }
  public Set<String> getKeys(boolean deep) { return map.keySet(); }
  public Map<String, Object> getValues(boolean deep) { return new LinkedHashMap<>(map); }
  public Object get(String path) {
    Object value = map;
    for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    return value;
  }
  /**
   * A dotted path becomes one literal key here, so get of that path misses it; Bukkit makes nested
   * sections.
   */
  public void set(String path, Object value) { map.put(path, value); }
  public String getString(String path) { return getString(path, null); }
  public String getString(String path, String def) { return get(path) == null ? def : get(path).toString(); }
  public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean ? (Boolean) get(path) : def; }
  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    if (get(path) instanceof List) ((List<?>) get(path)).forEach(item -> list.add(String.valueOf(item)));
    return list;
  }
  public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map ? new ConfigurationSection((Map<String, Object>) get(path)) : null; }
}
