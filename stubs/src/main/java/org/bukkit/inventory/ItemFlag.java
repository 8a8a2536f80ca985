// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES
}
