/*
 * Starts the server in a given folder and installs MythicMobs and any other named plugins. It then
 * loads and enables this plugin from the given jar or class folder and returns it. main runs that
 * setup with every optional plugin, gives the player a level-5 ExamplePet by command, and prints
 * the item's name and lore.
 */
package example;

import java.io.File;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

// The host's part: the stand-in server loads the built jar; Alex joins and gets the example pet.
public class StartExample {
  public static Plugin start(File root, File jar, String... others) throws Exception {
    Bukkit.start(root);
    // MythicMobs is installed on every start; the others only when named.
    Bukkit.getPluginManager().install("MythicMobs");
    for (String other : others) Bukkit.getPluginManager().install(other);
    Plugin plugin = Bukkit.getPluginManager().loadPlugin(jar);
    Bukkit.getPluginManager().enablePlugin(plugin);
    return plugin;
  }

  public static void main(String[] args) throws Exception {
    start(new File("target/server"), new File("target/mythicpet-1.0.jar"), "ModelEngine", "LibsDisguises", "PandeLoot", "MMOItems", "ProtocolLib");
    Player alex = new Player("Alex", new Location(new World(), 0, 64, 0, 0, 0));
    Bukkit.join(alex);
    // Op passes the mythicpet.admin check, because an op holds permissions that default to op.
    alex.setOp(true);
    Bukkit.dispatchCommand(alex, "pet give Alex ExamplePet 5");
    // The inventory is empty, so the given item lands in slot 0.
    var item = alex.getInventory().getItem(0).getItemMeta();
    System.out.println("Alex was given " + item.getDisplayName() + " " + item.getLore());
  }
}
