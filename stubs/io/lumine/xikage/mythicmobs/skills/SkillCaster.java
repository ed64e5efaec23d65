// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
public interface SkillCaster { AbstractEntity getEntity(); }
