package us.dalvorix.itemsave.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

import us.dalvorix.itemsave.ItemSave;
import us.dalvorix.itemsave.utils.PluginPM;
import us.dalvorix.itemsave.utils.ReflectionsReplacement;

/**
 * One executor instance is registered for every command and dispatches by command name.
 */
public class CommandManager implements CommandExecutor {

	ItemSave plugin;
	List<BaseCommand> commands = new ArrayList<BaseCommand>();
	
	public CommandManager(ItemSave plugin) {
		this.plugin = plugin;
		loadCommands();
	}
	
	private void loadCommands() {
		try {
			/* Using a custom Reflections replacement to find all command classes */
			for(Class<?> clazz : ReflectionsReplacement.getSubtypesOf(BaseCommand.class, "us.dalvorix.itemsave.commands", 
					plugin.getClass().getClassLoader(), BaseCommand.class)) {
				BaseCommand baseCommand = null;
				
				try {
					// Requires a public constructor with a single ItemSave parameter; any other
					// signature fails here and is reported below.
					baseCommand = (BaseCommand)clazz.getConstructor(ItemSave.class).newInstance(plugin); //instantiate the command class
					// The same instance serves as both command and event listener, so it shares
					// state across both roles.
					if(Listener.class.isAssignableFrom(clazz)) { //if the command is a listener then register the command as it
						plugin.getServer().getPluginManager().registerEvents((Listener)baseCommand, plugin);
					}
				} catch(Exception e) {
					plugin.PluginPM.sendMessage(Level.SEVERE, "Issues encountered when trying to load commands.");
					e.printStackTrace();
				}
				
				commands.add(baseCommand); //add command to the List
			}
		} catch(Exception e) {
			plugin.PluginPM.sendMessage(Level.SEVERE, "Exception caught while loading commands.");
			e.printStackTrace();
		}
		
		for(BaseCommand command : commands) { //register the CommandExecutor for all of the commands
			// The lowercased name must be declared as a command in the plugin description,
			// otherwise getCommand returns null.
			plugin.getCommand(command.getName().toLowerCase()).setExecutor(this);
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		for(BaseCommand baseCommand : commands) {
			// Matching ignores case, so "Store" from getName matches the registered "store".
			if(baseCommand.getName().equalsIgnoreCase(command.getName())) { //if the command's name is the same as the command that was fired
				
				if(sender.hasPermission(baseCommand.getPermissionNode())) { //if the sender has the proper permission
					if(!baseCommand.executeCommand(sender, args)) { //if the command doesn't execute properly then it'll send the usage
						baseCommand.sendUsage(sender);
					} else {
						// The config value is cast directly, so show-command-confirmation must
						// hold a boolean.
						if((Boolean) plugin.MainConfig.get("show-command-confirmation")) {
							plugin.PluginPM.sendMessage(PluginPM.MessageType.SUCCESS, sender, "The Command " + baseCommand.getName() + " was exceuted properly.");
						}
					}
				} else {
					plugin.PluginPM.sendMessage(PluginPM.MessageType.WARNING, sender, "You do not have permission to use this command.");
				}
				
			}
		}
		
		// Always true so Bukkit never prints its own usage text; usage is sent by sendUsage
		// instead.
		return true;
	}

}
