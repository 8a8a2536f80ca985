// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit;

import java.util.List;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    List<World> getWorlds();
}
