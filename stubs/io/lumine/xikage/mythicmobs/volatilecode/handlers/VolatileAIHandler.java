// Stand-in: MythicMobs 4 API. Records where each mob is sent to walk.
package io.lumine.xikage.mythicmobs.volatilecode.handlers;
import io.lumine.xikage.mythicmobs.adapters.*;
import java.util.*;
public class VolatileAIHandler {
  public final HashMap<UUID, AbstractLocation> destinations = new HashMap<>();
  public void navigateToLocation(AbstractEntity entity, AbstractLocation location, double radius) { destinations.put(entity.getUniqueId(), location); }
}
