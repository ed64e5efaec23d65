// Stand-in: ModelEngine API.
package com.ticxo.modelengine.api;
import com.ticxo.modelengine.api.model.ModeledEntity;
import com.ticxo.modelengine.api.mount.controller.MountController;
import java.util.*;
import org.bukkit.entity.Entity;
public class ModelEngineAPI {
  public static ModelEngineAPI api = new ModelEngineAPI();
  private final ModelManager modelManager = new ModelManager();
  private final ControllerManager controllerManager = new ControllerManager();
  public ModelManager getModelManager() { return modelManager; }
  public ControllerManager getControllerManager() { return controllerManager; }
  public static class ModelManager extends HashMap<UUID, ModeledEntity> {
    public ModeledEntity createModeledEntity(Entity entity) { return computeIfAbsent(entity.getUniqueId(), id -> new ModeledEntity()); }
    public ModeledEntity getModeledEntity(UUID uuid) { return get(uuid); }
  }
  public static class ControllerManager {
    /**
     * The id is ignored here and each call gives a new, empty controller, unlike ModelEngine,
     * which picks the controller registered under that id.
     */
    public MountController createController(String id) { return new MountController(); }
  }
}
