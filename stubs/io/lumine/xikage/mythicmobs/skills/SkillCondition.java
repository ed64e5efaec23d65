// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills;
public class SkillCondition {
  protected final String line;
  public SkillCondition(String line) { this.line = line; }
}
