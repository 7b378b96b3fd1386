/*
 * Handles /signalerts. A first argument of "reload" (any case) re-reads the main config, and
 * "toggle" flips the sender's own alert setting. No argument or any other first argument shows the
 * help lines from "messages.help-message". Each branch checks its own permission:
 * signalerts.reload, signalerts.notify or signalerts.help. Denials return false, which in Bukkit
 * also makes the server show the command's usage text.
 */
package org.calbetor.signalerts.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.calbetor.signalerts.SignAlertsMain;
import org.calbetor.signalerts.managers.SignAlertsManager;
import org.calbetor.signalerts.utils.MessagingUtil;

public class SignAlertsCommand implements CommandExecutor {

    private final SignAlertsMain plugin;
    private final SignAlertsManager signAlertsManager;
    private final MessagingUtil messagingUtil;

    public SignAlertsCommand(SignAlertsMain plugin, SignAlertsManager signAlertsManager, MessagingUtil messagingUtil) {
        this.plugin = plugin;
        this.signAlertsManager = signAlertsManager;
        this.messagingUtil = messagingUtil;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("signalerts")) {
            if (args.length > 0) {
                String firstArg = args[0];

                if (firstArg.equalsIgnoreCase("reload")) {
                    if (!sender.hasPermission("signalerts.reload")) {
                        messagingUtil.sendMessage(sender, plugin.getConfig().getString("messages.no-permission"));
                        return false;
                    }

                    // The config is reloaded before the prefix refresh and the reply, so the reply
                    // text comes from the freshly read file. Only the main config is reloaded
                    // here, not the alerts config.
                    plugin.reloadConfig();
                    messagingUtil.updatePrefix();
                    messagingUtil.sendMessage(sender, plugin.getConfig().getString("messages.config-reloaded"));
                    return true;
                } else if (firstArg.equalsIgnoreCase("toggle")) {
                    if (!sender.hasPermission("signalerts.notify")) {
                        messagingUtil.sendMessage(sender, plugin.getConfig().getString("messages.no-permission"));
                        return false;
                    }

                    // The permission is checked before the player check. A console sender with
                    // signalerts.notify therefore gets the in-game-only message rather than a
                    // permission denial.
                    if (!(sender instanceof Player)) {
                        messagingUtil.sendMessage(sender, "{PREFIX}This command must be used in-game");
                        return false;
                    }

                    Player p = (Player) sender;
                    // A player with no stored entry counts as on, so their first toggle turns
                    // alerts off.
                    if (signAlertsManager.hasSignAlertsOn(p)) {
                        signAlertsManager.toggleAlertsOff(p);
                        messagingUtil.sendMessage(sender, plugin.getConfig().getString("messages.alerts-toggled-off"));
                    } else {
                        signAlertsManager.toggleAlertsOn(p);
                        messagingUtil.sendMessage(sender, plugin.getConfig().getString("messages.alerts-toggled-on"));
                    }

                    return true;
                }
            }

            // Reached both with no arguments and with any unrecognised first argument.
            if (!sender.hasPermission("signalerts.help")) {
                messagingUtil.sendMessage(sender, plugin.getConfig().getString("messages.no-permission"));
                return false;
            }

            for (String helpLine : plugin.getConfig().getStringList("messages.help-message")) {
                messagingUtil.sendMessage(sender, helpLine);
            }

            return true;
        }

        return false;
    }
}
