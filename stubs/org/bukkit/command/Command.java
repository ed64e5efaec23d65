// Stand-in: Bukkit API.
package org.bukkit.command;
import org.bukkit.plugin.Plugin;
public record Command(String getName, Plugin getPlugin) {
}
