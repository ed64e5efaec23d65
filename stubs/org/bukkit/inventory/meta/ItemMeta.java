// Stand-in: Bukkit API.
package org.bukkit.inventory.meta;
import java.util.*;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;
public class ItemMeta {
  private final PersistentDataContainer container = new PersistentDataContainer();
  private final Set<ItemFlag> flags = new HashSet<>();
  private String displayName;
  private List<String> lore = new ArrayList<>();
  public String getDisplayName() { return displayName; }
  public void setDisplayName(String displayName) { this.displayName = displayName; }
  /**
   * Unset lore gives an empty list in this stub, unlike Bukkit, which gives null.
   */
  public List<String> getLore() { return lore; }
  public void setLore(List<String> lore) { this.lore = lore; }
  public void addItemFlags(ItemFlag... add) { flags.addAll(List.of(add)); }
  public PersistentDataContainer getPersistentDataContainer() { return container; }
}
