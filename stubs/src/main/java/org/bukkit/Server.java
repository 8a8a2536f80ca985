// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    World getWorld(String name);
}
