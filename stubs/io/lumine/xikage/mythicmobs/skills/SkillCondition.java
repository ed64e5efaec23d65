// Stand-in for the MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicConditionLoadEvent;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import org.bukkit.Bukkit;

public class SkillCondition {
  protected final String line;
  public SkillCondition(String line) { this.line = line; }
  public static SkillCondition getCondition(String line) {
    MythicConditionLoadEvent event = new MythicConditionLoadEvent(line.split("[{ ]")[0], new MythicLineConfig(line));
    Bukkit.getPluginManager().callEvent(event);
    return event.getCondition();
  }
}
