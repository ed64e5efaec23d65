// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills.conditions;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
public interface IEntityCondition { boolean check(AbstractEntity entity); }
