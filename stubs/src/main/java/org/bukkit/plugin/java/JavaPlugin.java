// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File file;
    private String name;
    private Map<String, PluginCommand> commands;

    /** The server that loads the plugin hands it these before onEnable; the commands are keyed by lower-case name. */
    public final void init(Server server, File file, String name, Map<String, PluginCommand> commands) {
        this.server = server;
        this.file = file;
        this.name = name;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    /** The command that plugin.yml declares, its name matched without regard to case. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }
}
