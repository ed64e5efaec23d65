// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.placeholders;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;
import java.util.function.BiFunction;
public interface Placeholder {
  String apply(SkillMetadata meta, String arg);
  static Placeholder meta(BiFunction<SkillMetadata, String, String> function) { return function::apply; }
}
