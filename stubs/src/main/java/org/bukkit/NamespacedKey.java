// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit;

import org.bukkit.plugin.Plugin;

/** Equal to another key when the plugin's name and the key are. */
public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName(), key);
    }
}
