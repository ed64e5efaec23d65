// Stand-in for the MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.placeholders;

import io.lumine.xikage.mythicmobs.skills.*;
import java.util.HashMap;
import java.util.regex.*;

public class PlaceholderManager {
  private final HashMap<String, Placeholder> placeholders = new HashMap<>();
  public void register(String key, Placeholder placeholder) { placeholders.put(key, placeholder); }
  public String parse(String text, SkillCaster caster) {
    SkillMetadata meta = new SkillMetadata(SkillTrigger.API, caster, caster.getEntity());
    return Pattern.compile("<([^<>]+)>").matcher(text).replaceAll(match -> {
      Placeholder placeholder = placeholders.get(match.group(1));
      return Matcher.quoteReplacement(placeholder == null ? match.group() : placeholder.apply(meta, ""));
    });
  }
}
