/*
 * Runs the plugin end to end through Server, which loads it into a fresh temporary plugins folder
 * before each test and takes text lines such as join, cmd and sign. The tests then check the
 * messages each sender collected and the alerts.yml the plugin wrote.
 */
package org.calbetor.signalerts;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plugin through the stand-in server's console lines.
 */
class SignAlertsTest {

    /**
     * The config.yml prefix after its & codes are translated, as MessagingUtil.placeholders does,
     * with § being what those codes become.
     */
    static final String PREFIX = "§6[SignAlerts] §r";
    static final String NO_PERMISSION = PREFIX + "§cNo permission.";

    @TempDir
    Path plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        // Also called mid-test as a restart: the new Server reuses the same folder, so files
        // survive, while players rejoin with empty message lists.
        server = new Server(plugins.toFile());
        // Each join gives name, world, x, y, z, yaw and pitch, then permissions, so Alice may get
        // alerts and Bob may only see help.
        run("join Alice world 10 64 -3 0 0 signalerts.notify", "join Bob nether 1.5 70 2.25 45 -10 signalerts.help");
    }

    void run(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line);
        }
    }

    List<String> received(String name) {
        return server.getPlayer(name).received;
    }

    String alerts() throws Exception {
        return Files.readString(plugins.resolve("SignAlerts/alerts.yml"));
    }

    @Test
    void startWritesConfigsAndRegistersCommands() throws Exception {
        assertEquals("{}\n", alerts());
        run("cmd console signalerts");
        assertEquals(PREFIX + "/signalerts toggle: alerts on or off", server.console.received.get(0));
    }

    @Test
    void signAlertReachesOnlyNotifiedPlayers() throws Exception {
        // Sign text splits on |, so the second sign has four empty lines and must send no alert,
        // and the empty lines of the first are skipped.
        run("sign Bob Hello|&cworld||", "sign Bob |||");
        List<String> alert = received("Alice");
        // The first message is component JSON, where a line break shows as a backslash followed by
        // n.
        assertTrue(alert.get(0).contains(PREFIX + "Bob placed a sign.\\n"));
        assertEquals(List.of("       §7Hello", "       §7§cworld", "§8§m---------------"), alert.subList(2, 5));
        assertEquals(5, alert.size());
        assertTrue(received("Bob").isEmpty());
    }

    @Test
    void toggleIsKeptAcrossRestart() throws Exception {
        run("cmd Alice signalerts toggle", "cmd console signalerts toggle", "cmd Bob signalerts toggle");
        assertEquals(PREFIX + "Sign alerts off.", received("Alice").get(0));
        assertEquals(PREFIX + "This command must be used in-game", server.console.received.get(0));
        assertEquals(List.of(NO_PERMISSION), received("Bob"));
        String uuid = server.getPlayer("Alice").getUniqueId().toString();
        assertTrue(alerts().contains(uuid + ": false"));

        start();
        run("sign Bob Hello", "cmd Alice signalerts toggle", "sign Bob Hello");
        assertEquals(PREFIX + "Sign alerts on.", received("Alice").get(0));
        // This is the on notice plus one four-message alert for the one-line sign, so the sign
        // written while alerts were off sent nothing.
        assertEquals(5, received("Alice").size());
        assertFalse(alerts().contains(uuid));
    }

    @Test
    void helpAndReloadCheckPermissions() throws Exception {
        run("cmd Bob /signalerts", "cmd Bob signalerts what", "cmd Bob signalerts reload", "cmd Alice signalerts");
        // Server.run strips a leading slash, and an unknown subcommand gives the same two help
        // messages as none.
        assertEquals(received("Bob").subList(0, 2), received("Bob").subList(2, 4));
        assertEquals(List.of(NO_PERMISSION), received("Bob").subList(4, 5));
        assertEquals(List.of(NO_PERMISSION), received("Alice"));

        Path config = plugins.resolve("SignAlerts/config.yml");
        Files.writeString(config, Files.readString(config).replace("&6[SignAlerts]", "&b[Signs]"));
        run("cmd console signalerts reload");
        assertEquals("§b[Signs] §rConfig reloaded.", server.console.received.get(0));
    }

    @Test
    void linkTeleportsOnlyWithItsOwnArguments() throws Exception {
        run("sign Bob Hello");
        String link = received("Alice").get(0).replaceAll(".*\"(/signtp [^\"]*)\".*", "$1");
        // One link has its final argument altered and one lacks Bob's pitch, leaving six
        // arguments, and both must leave Alice in world.
        run("cmd Alice " + link.replace("XqY", "XqZ"), "cmd Alice " + link.replace(" -10.0", ""));
        assertEquals("world", server.getPlayer("Alice").getWorld().getName());
        run("cmd Alice " + link);
        assertEquals(server.getPlayer("Bob").getLocation(), server.getPlayer("Alice").getLocation());
    }
}
