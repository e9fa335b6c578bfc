package us.dalvorix.itemsave.commands;

import org.bukkit.command.CommandSender;

import us.dalvorix.itemsave.ItemSave;
import us.dalvorix.itemsave.utils.PluginPM;

/**
 * Subclasses in the commands package are found and instantiated by CommandManager, so each needs a
 * public constructor taking ItemSave.
 */
public abstract class BaseCommand {

	public ItemSave plugin;
	
	public BaseCommand(ItemSave plugin) {
		this.plugin = plugin;
	}
	
	/* Name of the command */
	public abstract String getName();
	/* Permission Node for the Command to Execute */
	public abstract String getPermissionNode();
	/* Fired when the command executes. Return true if executed properly, and false if not */
	public abstract boolean executeCommand(CommandSender sender, String[] args);
	
	/* Called to send out the commands usage if the command does not return as true */
	public void sendUsage(CommandSender sender) {
		// Sends a header line, then each entry of getUsage as its own message.
		plugin.PluginPM.sendMessage(PluginPM.MessageType.INFO, sender, "Proper Usage: ");
		for(String usage : getUsage()) {
			plugin.PluginPM.sendMessage(PluginPM.MessageType.INFO, sender, usage);
		}
	}
	
	/* Called to set up the usage of the command */
	public abstract String[] getUsage();
	
}
