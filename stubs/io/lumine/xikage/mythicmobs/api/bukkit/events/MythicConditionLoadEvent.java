// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.api.bukkit.events;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.SkillCondition;
import org.bukkit.event.Event;
public class MythicConditionLoadEvent extends Event {
  private final String conditionName;
  private final MythicLineConfig config;
  private SkillCondition condition;
  public MythicConditionLoadEvent(String conditionName, MythicLineConfig config) { this.conditionName = conditionName; this.config = config; }
  public String getConditionName() { return conditionName; }
  public MythicLineConfig getConfig() { return config; }
  public void register(SkillCondition condition) { this.condition = condition; }
  public SkillCondition getCondition() { return condition; }
}
