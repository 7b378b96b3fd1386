// Stands in for Bukkit's Player: an online player with a place, a facing and permissions.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final Set<String> permissions;
    private Location location;

    public Player(String name, Location location, Set<String> permissions) {
        super(name);
        this.location = location;
        this.permissions = permissions;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes());
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(BaseComponent component) {
        sendMessage(ComponentSerializer.toString(component));
    }

    /**
     * Always succeeds here, whereas in Bukkit a teleport fires an event that plugins may cancel,
     * making it return false.
     */
    public boolean teleport(Location to) {
        location = to;
        System.out.println(getName() + " is now at " + to);
        return true;
    }
}
