package us.dalvorix.itemsave;

import org.bukkit.plugin.java.JavaPlugin;

import us.dalvorix.itemsave.commands.CommandManager;
import us.dalvorix.itemsave.config.ItemConfig;
import us.dalvorix.itemsave.utils.Config;
import us.dalvorix.itemsave.utils.PluginPM;

public class ItemSave extends JavaPlugin {
	
	public Config MainConfig;
	public ItemConfig ItemConfig;
	public PluginPM PluginPM;
	public CommandManager CommandManager;
	
	@Override
	public void onEnable() {
		// PluginPM is created first because CommandManager reports command load failures through
		// plugin.PluginPM while it is being constructed.
		PluginPM = new PluginPM(this); //load the PluginPM class
		CommandManager = new CommandManager(this); //load the CommandManager class
		MainConfig = new Config(this, "config.yml"); //load the config of this plugin
		ItemConfig = new ItemConfig(this, "items.yml"); //load the items config
	}
	
	@Override
	public void onDisable() {
		
	}

}
