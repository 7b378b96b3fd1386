package org.calbetor.signalerts.utils;

import org.calbetor.signalerts.configs.CustomConfig;

/**
 * Readies custom configs at start-up.
 */
public class CustomConfigUtil {

    public static void loadConfig(CustomConfig customConfig) {
        customConfig.reloadConfig();
        // Writing back what was read changes nothing, but on the first start creates the data
        // folder and the file.
        customConfig.saveConfig();
    }
}
