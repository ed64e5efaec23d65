// Stand-in: MMOItems API.
package net.mmogroup.mmolib.api.stat;
import java.util.*;
import net.mmogroup.mmolib.api.stat.modifier.*;
public class StatMap extends HashMap<String, StatMap.StatInstance> {
  public StatInstance getInstance(String stat) { return computeIfAbsent(stat, id -> new StatInstance()); }
  public Collection<StatInstance> getInstances() { return values(); }
  public static class StatInstance {
    private final HashMap<String, StatModifier> modifiers = new HashMap<>();
    public void addModifier(String key, StatModifier modifier) { modifiers.put(key, modifier); }
    public Set<String> getKeys() { return new HashSet<>(modifiers.keySet()); }
    public void remove(String key) { modifiers.remove(key); }
    /**
     * Starts from zero here, not from the stat's base value as in MMOLib; flat 10 with relative 50
     * gives 15.
     */
    public double getTotal() {
      double total = 0;
      for (StatModifier modifier : modifiers.values()) { total += modifier.getType() == ModifierType.FLAT ? modifier.getValue() : 0; }
      for (StatModifier modifier : modifiers.values()) { total *= modifier.getType() == ModifierType.RELATIVE ? 1 + modifier.getValue() / 100 : 1; }
      return total;
    }
  }
}
