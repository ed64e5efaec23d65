// Stand-in: PandeLoot API.
package net.seyarada.pandeloot.damage;
import java.util.*;
import org.bukkit.entity.Player;
public class DamageTracker {
  private static final HashMap<UUID, HashMap<UUID, Double>> damage = new HashMap<>();
  public static void addPlayerDamage(UUID entity, Player player, double amount) { damage.computeIfAbsent(entity, id -> new HashMap<>()).merge(player.getUniqueId(), amount, Double::sum); }
  public static Map<UUID, Double> get(UUID entity) { return damage.getOrDefault(entity, new HashMap<>()); }
}
