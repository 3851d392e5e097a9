// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;

public class CommandSender {
    private final String name;
    private final List<String> permissions;

    public CommandSender(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public void sendMessage(String message) {
        System.out.println(name + " <- " + message);
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public boolean hasPermission(String permission) {
        // Exact list match; Bukkit also applies operator status and permission defaults.
        return permissions.contains(permission);
    }
}
