/* Stand-in for Bukkit's JavaPlugin: the server hands a plug-in its name, folder and commands through init. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {
	private String name;
	private Server server;
	private File dataFolder;
	private Map<String, PluginCommand> commands;

	public void init(String name, Server server, File dataFolder, Map<String, PluginCommand> commands) {
		this.name = name;
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/* null for a command that plugin.yml does not declare */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/* A file shipped in the plug-in's jar, or null */
	public InputStream getResource(String fileName) {
		return getClass().getClassLoader().getResourceAsStream(fileName);
	}
}
