// Stands in for Bukkit's SignChangeEvent: who wrote a sign and its four lines.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public record SignChangeEvent(Player getPlayer, String[] getLines) {
}
