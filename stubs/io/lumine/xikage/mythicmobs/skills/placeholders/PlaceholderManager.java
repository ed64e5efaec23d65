// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.placeholders;
import java.util.HashMap;

public class PlaceholderManager {
  private final HashMap<String, Placeholder> placeholders = new HashMap<>();
  public void register(String key, Placeholder placeholder) { placeholders.put(key, placeholder); }
  public Placeholder get(String key) { return placeholders.get(key); }
}
