/*
 * Keeps a one-to-one mapping that can be looked up from either side, using two HashMaps that every
 * change updates together.
 */
package net.zalrimex.mythicpet.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BidiMap<T, U> {
  private HashMap<T, U> keyMap = new HashMap<>();
  private HashMap<U, T> valueMap = new HashMap<>();

  public boolean containsValue(U value) {
    return valueMap.containsKey(value);
  }

  public boolean containsKey(T key) {
    return keyMap.containsKey(key);
  }

  public U get(T key) {
    return keyMap.get(key);
  }

  public T getKey(U value) {
    return valueMap.get(value);
  }

  /**
   * Drops any old pairing of the key and of the value first, so both maps stay one-to-one. For
   * example, put(a,1) then put(b,1) leaves only b↔1.
   */
  public void put(T key, U value) {
    remove(key);
    removeValue(value);
    valueMap.put(value, key);
    keyMap.put(key, value);
  }

  public void remove(T key) {
    valueMap.remove(keyMap.get(key));
    keyMap.remove(key);
  }

  public void removeValue(U value) {
    keyMap.remove(valueMap.get(value));
    valueMap.remove(value);
  }

  /**
   * Entries are read from the key-to-value map.
   */
  public Set<Map.Entry<T, U>> entrySet() {
    return keyMap.entrySet();
  }
}
