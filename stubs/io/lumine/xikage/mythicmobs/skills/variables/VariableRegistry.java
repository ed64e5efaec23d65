// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.variables;
import java.util.HashMap;

public class VariableRegistry {
  private final HashMap<String, Variable> variables = new HashMap<>();
  public void put(String key, Variable variable) { variables.put(key, variable); }
  public Variable get(String key) { return variables.get(key); }
}
