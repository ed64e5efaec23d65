// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.variables;
public enum VariableScope {
  CASTER
}
