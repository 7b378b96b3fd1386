// Stands in for Bukkit's World: only its name.
package org.bukkit;

public record World(String getName) {
}
