package us.dalvorix.itemsave.commands;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import us.dalvorix.itemsave.ItemSave;
import us.dalvorix.itemsave.utils.PaginationUtil;
import us.dalvorix.itemsave.utils.PluginPM;

public class StoredCommand extends BaseCommand {

	public StoredCommand(ItemSave plugin) {
		super(plugin);
	}

	@Override
	public String getName() {
		return "Stored";
	}

	@Override
	public String getPermissionNode() {
		return "itemsave.stored";
	}

	@Override
	public boolean executeCommand(CommandSender sender, String[] args) {
		if(sender instanceof Player) { //ensuring that it's only a player sending this command
			Player player = (Player) sender;
			switch(args.length) {

			case 0: //no arguments i.e. /stored 
				// Reports the held item type; with an empty hand this reports AIR.
				plugin.PluginPM.sendMessage(PluginPM.MessageType.INFO, sender, "You have " + plugin.ItemConfig.playerGetItemAmount(sender.getName(), player.getItemInHand().getType()) + " of " + player.getItemInHand().getType().name() + " stored.");
				return true;
			case 1: //one argument i.e /stored <itemName/ID>

				if(args[0].equalsIgnoreCase("list")) { //if the first argument is "list" then send the PaginationUtil a list of the items the user has stored
					// Entries are keyed 1 to n in the order playerGetNonZeroStoredItems returns,
					// giving paginateList a numbered, ordered list shown five per page.
					SortedMap<Integer, String> materialsAndAmounts = new TreeMap<Integer, String>();
					List<Material> materials = plugin.ItemConfig.playerGetNonZeroStoredItems(player.getName());
					
					for(int i = 0; i < materials.size(); i++) {
						Material m = materials.get(i);
						
						materialsAndAmounts.put(i + 1, m.name() + ": " + plugin.ItemConfig.playerGetItemAmount(player.getName(), m));
					}

					PaginationUtil.paginateList(sender, materialsAndAmounts, 1, 5);
					return true;
				} else {
					
					try {
						// A numeric argument is looked up as an item id; non-numeric input falls
						// through to name matching in the catch.
						int materialId = Integer.parseInt(args[0]);
						
						Material material = Material.getMaterial(materialId);
						
						if(material == null) {
							return false;
						} else {
							plugin.PluginPM.sendMessage(PluginPM.MessageType.INFO, sender, "You have " + plugin.ItemConfig.playerGetItemAmount(sender.getName(), material) + " of " + material.name() + " stored.");
							return true;
						}
						
					} catch(NumberFormatException nfe) { //it's an actual name, not a number, so do material matching
						
						// Reached only when the argument is not an integer, so names are matched
						// here.
						Material material = Material.matchMaterial(args[0]);
						
						if(material == null) {
							return false; //couldn't find the material so return usage
						} else {
							plugin.PluginPM.sendMessage(PluginPM.MessageType.INFO, sender, "You have " + plugin.ItemConfig.playerGetItemAmount(sender.getName(), material) + " of " + material.name() + " stored.");
							return true;
						}
					}
					
				}
				
				
			// Every path in case 1 returns, so control never falls into this case.
			case 2: //two arguments i.e. /stored <list> <page>
				if(!args[0].equalsIgnoreCase("list")) {
					return false; //the first argument isn't the same so return usage
				} else {
					int pageNumber = 1;
					try {
						// A non-numeric page returns usage; range handling of the page number is
						// left to PaginationUtil.
						pageNumber = Integer.parseInt(args[1]); //here the second argument is the page number
					
						SortedMap<Integer, String> materialsAndAmounts = new TreeMap<Integer, String>();
						List<Material> materials = plugin.ItemConfig.playerGetNonZeroStoredItems(player.getName());
					
						for(int i = 0; i < materials.size(); i++) {
							Material m = materials.get(i);
						
							materialsAndAmounts.put(i + 1, m.name() + ": " + plugin.ItemConfig.playerGetItemAmount(player.getName(), m));
						}

						PaginationUtil.paginateList(sender, materialsAndAmounts, pageNumber, 5);
						return true;
					
					} catch(NumberFormatException nfe) { //the page that was input is not a number
						return false;
					}
				}
				
			default:
				break;
			}
		} else {
			plugin.PluginPM.sendMessage(PluginPM.MessageType.WARNING, sender, "Only players can use this command.");
		}
		// Reached by the default case and by non-players, so console senders get the warning and
		// then the usage text as well.
		return false;
	}

	@Override
	public String[] getUsage() {
		return new String[] { "/stored - Checks how much you have stored of the item in your hand", 
				"/stored <item/itemId> - Checks how much you have stored of the item specified",
				"/stored <list> (page) - Lists all items you have stored by page" };
	}

}
