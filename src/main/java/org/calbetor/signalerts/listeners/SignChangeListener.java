/*
 * Turns each sign edit that has visible text into a chat alert for staff. The alert is a clickable
 * message that runs /signtp with the placer's position, followed by the sign's non-blank lines
 * centred between two dividers. Recipients are online players who hold signalerts.notify and have
 * not switched alerts off in SignAlertsManager.
 */
package org.calbetor.signalerts.listeners;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.calbetor.signalerts.SignAlertsMain;
import org.calbetor.signalerts.managers.SignAlertsManager;
import org.calbetor.signalerts.utils.MessagingUtil;

public class SignChangeListener implements Listener {

    private final SignAlertsManager signAlertsManager;
    private final MessagingUtil messagingUtil;

    public SignChangeListener(SignAlertsMain plugin, SignAlertsManager signAlertsManager, MessagingUtil messagingUtil) {
        this.signAlertsManager = signAlertsManager;
        this.messagingUtil = messagingUtil;

        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onSignChange(SignChangeEvent e) {
        Player signPlacer = e.getPlayer();
        // This is the placer's own location, not the sign block's, so the teleport lands where the
        // player stood.
        Location loc = signPlacer.getLocation();
        String[] lines = e.getLines();

        // The four lines are joined, colour codes are stripped and the result is trimmed. A sign
        // with only colour codes or spaces therefore produces no alert. This assumes the event
        // supplies at least four lines.
        if (ChatColor.stripColor(lines[0] + "\n" + lines[1] + "\n" + lines[2] + "\n" + lines[3]).trim().equalsIgnoreCase("")) {
            return;
        }

        TextComponent message = new TextComponent(messagingUtil.placeholders(messagingUtil.getPrefix() + signPlacer.getName() + " placed a sign.\n"));
        TextComponent teleportPrefix = new TextComponent(messagingUtil.placeholders(messagingUtil.getPrefix()));
        TextComponent teleport = new TextComponent(messagingUtil.placeholders("&7Click to teleport"));
        // Clicking makes the viewer run /signtp with the world name, x, y, z, yaw and pitch as
        // space-separated arguments, followed by a fixed last argument.
        teleport.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND,
                "/signtp " + signPlacer.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ() + " " + loc.getYaw() + " " + loc.getPitch() + " Vb9KRk3@g7@+x^VXqY"));

        message.addExtra(teleportPrefix);
        message.addExtra(teleport);

        // The message component is built once above and reused for every recipient.
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (signAlertsManager.hasSignAlertPermission(p) && signAlertsManager.hasSignAlertsOn(p)) {

                p.spigot().sendMessage(message);
                p.sendMessage(MessagingUtil.format("&8&m---------------"));

                for (String line : lines) {
                    if (!ChatColor.stripColor(line).trim().equals("")) {
                        // Width is measured after formatting and stripping, so colour codes do not
                        // count toward centring. For example, "&aHi" measures 2.
                        p.sendMessage(MessagingUtil.format(getCenterSpacing(ChatColor.stripColor(MessagingUtil.format(line)).length()) + "&7" + line));
                    }
                }

                p.sendMessage(MessagingUtil.format("&8&m---------------"));
            }
        }
    }

    // Leading spaces so a line of the given length sits roughly centered under the divider
    public String getCenterSpacing(int length) {
        String spacing = "";

        // (15 - length) is integer arithmetic, then divided by 1.5 and rounded up. Length 6 gives
        // 9/1.5 = 6 spaces, length 10 gives 3.33, so 4 spaces. Lengths of 15 or more give no
        // padding.
        for (int i = 0; i < Math.ceil((15 - length) / 1.5); i++) {
            spacing += " ";
        }

        return spacing;
    }
}
