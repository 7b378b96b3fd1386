/*
 * Binds the shared custom-config handling to the name "alerts".
 */
package org.calbetor.signalerts.configs;

import org.bukkit.plugin.java.JavaPlugin;

public class AlertsConfig extends CustomConfig {

    public AlertsConfig(JavaPlugin plugin) {
        super(plugin, "alerts");
    }
}
