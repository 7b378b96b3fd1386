package org.calbetor.signalerts.utils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.calbetor.signalerts.SignAlertsMain;

/**
 * Fills in the prefix from config.yml and translates & colour codes before messages are sent.
 */
public class MessagingUtil {

    private final SignAlertsMain plugin;
    private String prefix;

    public MessagingUtil(SignAlertsMain plugin) {
        this.plugin = plugin;
        updatePrefix();
    }

    // Untranslated, so callers can build on it and translate once
    public String getPrefix() {
        return prefix;
    }

    public void updatePrefix() {
        prefix = plugin.getConfig().getString("prefix");
    }

    public String placeholders(String message) {
        return format(message.replace("{PREFIX}", prefix));
    }

    public static String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(placeholders(message));
    }
}
