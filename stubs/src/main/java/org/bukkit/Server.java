// Stand-in for a Minecraft server: loads one plug-in and runs the lines typed until "stop".
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();

    public Player getPlayer(String name) {
        // Exact, case-insensitive lookup; Bukkit's getPlayer also accepts a unique name prefix.
        return players.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        // Returns the live map view, so removing from it disconnects the player; Bukkit returns an
        // unmodifiable collection.
        return players.values();
    }

    public static void main(String[] args) throws Exception {
        run(new File(args[0]), new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
    }

    public static void run(File jar, File pluginsFolder, BufferedReader in) throws Exception {
        Server server = Bukkit.server = new Server();
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        CommandSender console = new CommandSender("CONSOLE", List.of());
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            List<String> words = Arrays.asList(line.split(" "));
            if (words.get(0).equals("join")) {
                server.players.put(words.get(1).toLowerCase(), new Player(words.get(1), words.subList(2, words.size())));
                continue;
            }
            int colon = line.indexOf(": /");
            CommandSender sender = colon < 0 ? console : server.getPlayer(line.substring(0, colon));
            String[] command = (colon < 0 ? line : line.substring(colon + 3)).split(" ");
            if (((Map<?, ?>) description.get("commands")).containsKey(command[0])) {
                plugin.onCommand(sender, new Command(command[0]), command[0], Arrays.copyOfRange(command, 1, command.length));
            } else {
                sender.sendMessage("Unknown command: " + command[0]);
            }
        }
        plugin.onDisable();
    }
}
