// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.variables;
public class VariableRegistry extends java.util.HashMap<String, Variable> {
}
