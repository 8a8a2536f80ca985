// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    Logger getLogger();

    String getName();
}
