// Stand-in: Bukkit API.
package org.bukkit.persistence;
/**
 * Only the complex type here; Bukkit's also gives the primitive type and converts values.
 */
public interface PersistentDataType<T, Z> {
  PersistentDataType<String, String> STRING = () -> String.class;
  PersistentDataType<Integer, Integer> INTEGER = () -> Integer.class;
  Class<Z> getComplexType();
}
