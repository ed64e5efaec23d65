// Stand-in: ModelEngine API. An entity with a model, which is its own mount handler here.
package com.ticxo.modelengine.api.model;
import com.ticxo.modelengine.api.mount.controller.MountController;
import com.ticxo.modelengine.api.mount.handler.IMountHandler;
import org.bukkit.entity.Entity;
public class ModeledEntity implements IMountHandler {
  private boolean steerable;
  private Entity driver;
  public IMountHandler getMountHandler() { return this; }
  public void setSteerable(boolean steerable) { this.steerable = steerable; }
  public boolean canSteer() { return steerable; }
  public void setDriver(Entity driver, MountController controller) { this.driver = driver; }
  public Entity getDriver() { return driver; }
}
