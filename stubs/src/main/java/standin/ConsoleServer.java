// Stand-in for a Bukkit server, written from the plugin's calls: one world with one player in it,
// plugins loaded from a folder as a server loads them, and a console that reads lines from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {
    public final World world = new World();
    public final Player player = new Player(world);
    public final List<String> consoleMessages = new ArrayList<>();
    public final CommandSender console = message -> {
        consoleMessages.add(message);
        System.out.println("[console] " + message);
    };
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public ConsoleServer() {
        Bukkit.setServer(this);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public List<World> getWorlds() {
        return List.of(world);
    }

    /** Reads the plugin.yml, creates its main class, hands it its file, this server and its commands, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(InputStream pluginYml, ClassLoader loader, File file) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(pluginYml);
        Map<String, PluginCommand> own = new HashMap<>();
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((name, entry) ->
                own.put(name.toLowerCase(Locale.ROOT), new PluginCommand(String.valueOf(entry.get("usage")))));
        commands.putAll(own);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, file, (String) description.get("name"), own);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** One console line: "/command args", "console command args", "look x y z" or "fish". */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                dispatch(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            } else if (words[0].equals("console") && words.length > 1) {
                dispatch(console, words[1], Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("look") && words.length == 4) {
                player.lookAt(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
            } else if (words[0].equals("fish")) {
                pluginManager.callEvent(new PlayerFishEvent(player));
            } else {
                System.out.println("Unknown line; type /command, console command, look x y z or fish");
            }
        } catch (Exception e) {
            System.out.println("Error in '" + line + "': " + (e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * Unlike Bukkit, where a command with no executor set falls back to its own plugin's
     * onCommand, such a command counts here as unknown and is only printed.
     */
    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase(Locale.ROOT));
        if (command == null || command.getExecutor() == null) {
            System.out.println("Unknown command: " + label);
        } else if (!command.getExecutor().onCommand(sender, command, label, args)) {
            // The usage is sent exactly as written in plugin.yml, or as the text null when none is
            // given. Bukkit instead replaces <command> with the label, splits the text into lines,
            // and defaults it to a slash and the command's name.
            sender.sendMessage(command.getUsage());
        }
    }

    /** Loads every jar in the folder given as the first argument, then reads console lines until the input ends. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %3$s: %5$s%n");
        ConsoleServer server = new ConsoleServer();
        File[] jars = new File(args.length > 0 ? args[0] : "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars != null ? jars : new File[0]) {
            URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, ConsoleServer.class.getClassLoader());
            server.load(loader.getResourceAsStream("plugin.yml"), loader, jar);
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (!line.isBlank()) {
                server.handle(line);
            }
        }
        server.plugins.forEach(JavaPlugin::onDisable);
    }
}
