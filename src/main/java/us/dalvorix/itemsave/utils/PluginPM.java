/*
 * Sends messages tagged "[<plugin name>] " and colored by type: green for success, red for warning
 * and yellow otherwise. One overload broadcasts to the whole server and another sends to a single
 * CommandSender. The Level overload writes to the plugin's logger with no tag or color.
 */
package us.dalvorix.itemsave.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginPM {	
	public enum MessageType {
		SUCCESS, WARNING, INFO;
	}
	
	public JavaPlugin plugin;
	public Logger log;
	
	public PluginPM(JavaPlugin plugin) {
		this.plugin = plugin;
		// The logger is taken once at construction and reused by the Level overload.
		this.log = plugin.getLogger();
	}
	public void sendMessage(MessageType messageType, String message) {
		String tag = "[" + plugin.getName() + "] ";
		switch (messageType) {
		case SUCCESS:
			tag = ChatColor.GREEN + tag;
			break;
		case WARNING:
			tag = ChatColor.RED + tag;
			break;
		// INFO and any other type fall through to yellow.
		default:
			tag = ChatColor.YELLOW + tag;
			break;
		}
		plugin.getServer().broadcastMessage(tag + message);
	}
	public void sendMessage(Level level, String message) {
		this.log.log(level, message);
	}
	public void sendMessage(MessageType messageType, CommandSender sender, String message) {
		String tag = "[" + plugin.getName() + "] ";
		switch (messageType) {
		case SUCCESS:
			tag = ChatColor.GREEN + tag;
			break;
		case WARNING:
			tag = ChatColor.RED + tag;
			break;
		default:
			tag = ChatColor.YELLOW + tag;
			break;
		}
		sender.sendMessage(tag + message);
	}

}
