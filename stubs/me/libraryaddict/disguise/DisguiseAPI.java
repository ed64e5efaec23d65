// Stand-in: LibsDisguises API.
package me.libraryaddict.disguise;
import java.util.*;
import me.libraryaddict.disguise.disguisetypes.Disguise;
import org.bukkit.entity.Entity;
public class DisguiseAPI {
  private static final HashMap<UUID, Disguise> disguises = new HashMap<>();
  /**
   * Only records it; nothing is shown to players.
   */
  public static void disguiseToAll(Entity entity, Disguise disguise) { disguises.put(entity.getUniqueId(), disguise); }
  public static Disguise getDisguise(Entity entity) { return disguises.get(entity.getUniqueId()); }
}
