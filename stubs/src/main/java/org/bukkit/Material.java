// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit;

public enum Material {
    FISHING_ROD, AIR
}
