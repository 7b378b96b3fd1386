// Stands in for the Minecraft server: loads the plugin in plugin.yml and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final CommandSender console = new CommandSender("console");
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        if (words[0].equals("join")) {
            double[] at = Arrays.stream(words, 3, 8).mapToDouble(Double::parseDouble).toArray();
            Location location = new Location(worlds.computeIfAbsent(words[2], World::new), at[0], at[1], at[2], (float) at[3], (float) at[4]);
            players.put(words[1], new Player(words[1], location, Set.of(Arrays.copyOfRange(words, 8, words.length))));
        } else if (words[0].equals("cmd")) {
            String label = words[2].replaceFirst("^/", "");
            CommandSender sender = words[1].equals("console") ? console : players.get(words[1]);
            // The executor's false result is dropped here, whereas Bukkit would then send the
            // sender the command's usage text.
            commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 3, words.length));
        } else if (words[0].equals("sign")) {
            String[] lines = Arrays.copyOf((line.trim().split(" ", 3)[2] + "|||").split("\\|", -1), 4);
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        // Each handler gets a new event, whereas Bukkit hands one shared,
                        // cancellable event to every handler.
                        method.invoke(listener, new SignChangeEvent(players.get(words[1]), lines));
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("plugins"));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
            try {
                server.run(line);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        });
    }
}
