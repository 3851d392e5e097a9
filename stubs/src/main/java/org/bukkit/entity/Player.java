// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, List<String> permissions) {
        super(name, permissions);
    }

    public void kickPlayer(String reason) {
        getServer().getOnlinePlayers().remove(this);
        // Prints the kick instead of disconnecting a client.
        System.out.println(getName() + " was kicked: " + reason);
    }
}
