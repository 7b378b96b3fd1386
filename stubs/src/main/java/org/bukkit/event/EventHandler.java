// Stands in for Bukkit's EventHandler: marks the methods the server hands events to.
package org.bukkit.event;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
