/*
 * Holds the per-player alert switch in the alerts config under "alerts.<uuid>". A missing key
 * means alerts are on, and the notify permission is checked separately.
 */
package org.calbetor.signalerts.managers;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.calbetor.signalerts.configs.AlertsConfig;

public class SignAlertsManager {

    private final AlertsConfig alertsConfig;

    public SignAlertsManager(AlertsConfig alertsConfig) {
        this.alertsConfig = alertsConfig;
    }

    public boolean hasSignAlertPermission(CommandSender sender) {
        return sender.hasPermission("signalerts.notify");
    }

    public boolean hasSignAlertsOn(Player p) {
        // True is the default for any player without a stored entry.
        return alertsConfig.getConfig().getBoolean("alerts." + p.getUniqueId().toString(), true);
    }

    // Removing the entry falls back to the default of alerts being on
    public void toggleAlertsOn(Player p) {
        alertsConfig.getConfig().set("alerts." + p.getUniqueId().toString(), null);
        alertsConfig.saveConfig();
        alertsConfig.reloadConfig();
    }

    public void toggleAlertsOff(Player p) {
        // Only false is ever written, since "on" is stored as the absence of a key.
        alertsConfig.getConfig().set("alerts." + p.getUniqueId().toString(), false);
        alertsConfig.saveConfig();
        alertsConfig.reloadConfig();
    }
}
