// Stand-in for the Bukkit API.
package org.bukkit;

public record NamespacedKey(String namespace, String key) {
}
