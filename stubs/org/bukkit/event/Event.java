// Stand-in for the Bukkit API; it keeps the cancelled flag of the events that have one.
package org.bukkit.event;

public abstract class Event {
  private boolean cancelled;
  public HandlerList getHandlers() { return null; }
  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
