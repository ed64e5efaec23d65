// Stand-in for the MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.variables;

public enum VariableScope {
  CASTER
}
