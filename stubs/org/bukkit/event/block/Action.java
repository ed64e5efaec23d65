// Stand-in: Bukkit API.
package org.bukkit.event.block;
public enum Action {
  LEFT_CLICK_AIR, RIGHT_CLICK_AIR
}
