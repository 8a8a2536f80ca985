// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit;

import java.util.List;
import java.util.logging.Logger;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
