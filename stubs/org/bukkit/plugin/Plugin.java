// Stand-in: Bukkit API.
package org.bukkit.plugin;
import java.io.File;
import org.bukkit.command.*;
public interface Plugin {
  String getName();
  File getDataFolder();
  boolean isEnabled();
  boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
