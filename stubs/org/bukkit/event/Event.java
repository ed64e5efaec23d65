// Stand-in: Bukkit API. Holds the cancelled flag of cancellable events.
package org.bukkit.event;
public abstract class Event {
  private boolean cancelled;
  public HandlerList getHandlers() { return null; }
  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
