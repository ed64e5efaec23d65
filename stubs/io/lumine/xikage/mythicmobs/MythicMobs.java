// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractEntity;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicReloadedEvent;
import io.lumine.xikage.mythicmobs.mobs.MobManager;
import io.lumine.xikage.mythicmobs.skills.SkillMetadata;
import io.lumine.xikage.mythicmobs.skills.placeholders.PlaceholderManager;
import io.lumine.xikage.mythicmobs.skills.variables.*;
import io.lumine.xikage.mythicmobs.volatilecode.handlers.VolatileAIHandler;
import java.util.*;
import org.bukkit.Bukkit;
public class MythicMobs {
  private static final MythicMobs instance = new MythicMobs();
  private final MobManager mobManager = new MobManager();
  private final VariableManager variableManager = new VariableManager();
  private final VolatileCodeHandler volatileCodeHandler = new VolatileCodeHandler();
  private PlaceholderManager placeholderManager = new PlaceholderManager();
  public static MythicMobs inst() { return instance; }
  public MobManager getMobManager() { return mobManager; }
  public VariableManager getVariableManager() { return variableManager; }
  public VolatileCodeHandler getVolatileCodeHandler() { return volatileCodeHandler; }
  public PlaceholderManager getPlaceholderManager() { return placeholderManager; }
  public void reload() {
    placeholderManager = new PlaceholderManager();
    Bukkit.getPluginManager().callEvent(new MythicReloadedEvent());
  }
  public static class VolatileCodeHandler {
    private final VolatileAIHandler aiHandler = new VolatileAIHandler();
    public VolatileAIHandler getAIHandler() { return aiHandler; }
  }
  public static class VariableManager {
    private final HashMap<UUID, VariableRegistry> registries = new HashMap<>();
    /**
     * Scope and skill data are ignored here: there is one registry per target entity, where
     * MythicMobs picks the registry by scope.
     */
    public VariableRegistry getRegistry(VariableScope scope, SkillMetadata data, AbstractEntity target) { return registries.computeIfAbsent(target.getUniqueId(), id -> new VariableRegistry()); }
  }
}
