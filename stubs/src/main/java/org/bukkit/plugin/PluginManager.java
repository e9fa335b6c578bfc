/* Stand-in for Bukkit's PluginManager. */
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	/* No events fire on this stand-in server, so there is nothing to register a listener for. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}
}
