// Stand-in: Bukkit API.
package org.bukkit.event;
public class HandlerList {
}
