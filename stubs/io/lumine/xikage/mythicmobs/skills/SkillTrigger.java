// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.skills;
public enum SkillTrigger {
  API
}
