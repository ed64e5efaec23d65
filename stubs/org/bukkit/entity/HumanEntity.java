// Stand-in: Bukkit API.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
public class HumanEntity extends LivingEntity implements CommandSender {
  public final List<String> messages = new ArrayList<>();
  private final String name;
  private final Inventory inventory = new Inventory(36, "");
  private InventoryView view;
  private boolean op;
  public HumanEntity(String name, Location location) { super(location); this.name = name; }
  public String getName() { return name; }
  /**
   * Messages are only stored in the list above; nothing reaches a client.
   */
  public void sendMessage(String message) { messages.add(message); }
  // Only operators have permissions here.
  public boolean hasPermission(String permission) { return op; }
  public void setOp(boolean op) { this.op = op; }
  public Inventory getInventory() { return inventory; }
  public InventoryView getOpenInventory() { return view; }
  public InventoryView openInventory(Inventory top) { closeInventory(); return view = new InventoryView(top, this); }
  public void closeInventory() {
    InventoryView closed = view;
    view = null;
    if (closed != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
  }
}
