// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.variables;
public record Variable(Object get) {
  public static Variable ofType(VariableType type, Object value) { return new Variable(value); }
}
