// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.conditions.all;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.SkillCondition;
public class CustomCondition extends SkillCondition {
  public CustomCondition(String condition, String line, MythicLineConfig config) { super(line); }
}
