package org.calbetor.signalerts.commands;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports a player to where a sign's writer stood; run by clicking the link in a sign alert.
 */
public class SignTPCommand implements CommandExecutor {

    // The final argument of every link that SignChangeListener builds
    private static final String TOKEN = "Vb9KRk3@g7@+x^VXqY";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player) || args.length != 7 || !args[6].equals(TOKEN)) {
            return false;
        }

        World world = Bukkit.getWorld(args[0]);
        if (world == null) {
            return false;
        }

        ((Player) sender).teleport(new Location(world, Double.parseDouble(args[1]), Double.parseDouble(args[2]),
                Double.parseDouble(args[3]), Float.parseFloat(args[4]), Float.parseFloat(args[5])));
        return true;
    }
}
