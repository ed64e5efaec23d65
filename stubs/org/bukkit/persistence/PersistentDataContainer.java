// Stand-in: Bukkit API.
package org.bukkit.persistence;
import java.util.HashMap;
import org.bukkit.NamespacedKey;
public class PersistentDataContainer {
  private final HashMap<NamespacedKey, Object> values = new HashMap<>();
  public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { values.put(key, value); }
  public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
    Object value = values.get(key);
    // A value stored under another type gives null here, unlike Bukkit, which throws
    // IllegalArgumentException.
    return type.getComplexType().isInstance(value) ? type.getComplexType().cast(value) : null;
  }
  public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) { return get(key, type) != null; }
}
