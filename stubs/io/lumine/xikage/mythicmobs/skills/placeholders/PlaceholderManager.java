// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.placeholders;
import io.lumine.xikage.mythicmobs.skills.*;
public class PlaceholderManager extends java.util.HashMap<String, Placeholder> {
  public void register(String key, Placeholder placeholder) { put(key, placeholder); }
  public String parse(String text, SkillCaster caster) {
    for (var entry : entrySet()) text = text.replace("<" + entry.getKey() + ">", entry.getValue().apply(new SkillMetadata(SkillTrigger.API, caster, caster.getEntity()), null));
    return text;
  }
}
