// Stand-in: ModelEngine API.
package com.ticxo.modelengine.api.mount.handler;
import com.ticxo.modelengine.api.mount.controller.MountController;
import org.bukkit.entity.Entity;
public interface IMountHandler {
  void setSteerable(boolean steerable);
  boolean canSteer();
  void setDriver(Entity driver, MountController controller);
  Entity getDriver();
}
