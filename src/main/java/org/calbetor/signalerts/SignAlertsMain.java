/*
 * Starts the plugin by loading the main config and the alerts config, building the shared
 * messaging helper and the alert-state manager, and then handing them to the sign listener and the
 * command executors. onEnable fixes the order of these steps. The configs must load first, because
 * the manager is built with the AlertsConfig instance. Listeners and commands come last, because
 * they take the manager and the messaging helper that initializeVariables creates.
 */
package org.calbetor.signalerts;

import org.bukkit.plugin.java.JavaPlugin;
import org.calbetor.signalerts.commands.SignAlertsCommand;
import org.calbetor.signalerts.commands.SignTPCommand;
import org.calbetor.signalerts.configs.AlertsConfig;
import org.calbetor.signalerts.listeners.SignChangeListener;
import org.calbetor.signalerts.managers.SignAlertsManager;
import org.calbetor.signalerts.utils.CustomConfigUtil;
import org.calbetor.signalerts.utils.MessagingUtil;

public class SignAlertsMain extends JavaPlugin {

    private SignAlertsManager signAlertsManager;
    private MessagingUtil messagingUtil;
    private AlertsConfig alertsConfig;

    @Override
    public void onEnable() {
        loadConfigs();
        initializeVariables();
        registerListeners();
        registerCommands();
    }

    public void initializeVariables() {
        messagingUtil = new MessagingUtil(this);
        signAlertsManager = new SignAlertsManager(alertsConfig);
    }

    public void loadConfigs() {
        // Bukkit's usual sequence: merge bundled defaults in memory, write config.yml only if it
        // is absent, then re-read it from disk.
        this.getConfig().options().copyDefaults(true);
        this.saveDefaultConfig();
        this.reloadConfig();

        alertsConfig = new AlertsConfig(this);
        CustomConfigUtil.loadConfig(alertsConfig);
    }

    public void registerListeners() {
        // The listener registers itself in its constructor, so no reference is kept here.
        new SignChangeListener(this, signAlertsManager, messagingUtil);
    }

    public void registerCommands() {
        getCommand("signalerts").setExecutor(new SignAlertsCommand(this, signAlertsManager, messagingUtil));
        getCommand("signtp").setExecutor(new SignTPCommand());
    }
}
