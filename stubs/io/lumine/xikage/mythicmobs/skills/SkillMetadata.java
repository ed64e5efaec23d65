// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
public record SkillMetadata(SkillTrigger cause, SkillCaster getCaster, AbstractEntity trigger) {
}
