// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.placeholders;

public class PlaceholderManager extends java.util.HashMap<String, Placeholder> {
  public void register(String key, Placeholder placeholder) { put(key, placeholder); }
}
