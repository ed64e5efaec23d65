// Stand-in: Bukkit API.
package org.bukkit;
public record NamespacedKey(String namespace, String key) {
}
