// Stand-in: Bukkit API. Runs tasks as the host advances the server tick by tick.
package org.bukkit.scheduler;
import java.util.*;
import org.bukkit.plugin.Plugin;
public class BukkitScheduler {
  private final List<BukkitTask> tasks = new ArrayList<>();
  private long currentTick;
  public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
    // A period below 1 repeats every tick here, unlike Bukkit, which runs a negative period only
    // once.
    BukkitTask task = new BukkitTask(plugin, runnable, currentTick + delay, Math.max(1, period));
    tasks.add(task);
    return task;
  }
  public void cancelTasks(Plugin plugin) { tasks.removeIf(task -> task.owner == plugin); }
  public void tick(int ticks) {
    for (int i = 0; i < ticks; i++) {
      currentTick++;
      tasks.removeIf(task -> task.cancelled);
      for (BukkitTask task : new ArrayList<>(tasks)) {
        if (!task.cancelled && task.nextRun <= currentTick) { task.nextRun += task.period; task.runnable.run(); }
      }
    }
  }
}
