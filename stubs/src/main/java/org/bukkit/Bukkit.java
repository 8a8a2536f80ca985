// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
