package us.dalvorix.itemsave.commands;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import us.dalvorix.itemsave.ItemSave;
import us.dalvorix.itemsave.utils.MaterialUtil;
import us.dalvorix.itemsave.utils.PluginPM;

/**
 * Moves stored items from the player's saved totals back into their inventory.
 */
public class RetrieveCommand extends BaseCommand {
	
	public RetrieveCommand(ItemSave plugin) {
		super(plugin);
	}

	@Override
	public String getName() {
		return "Retrieve";
	}

	@Override
	public String getPermissionNode() {
		return "itemsave.retrieve";
	}

	@Override
	public boolean executeCommand(CommandSender sender, String[] args) {
		if(sender instanceof Player) { //ensuring that only a player is executing this
			Player player = (Player) sender;
			switch(args.length) { //running a check on the amount of arguments

			case 0: //if there are no arguments
				return false; //return usage

			case 1: //if there is one argument
				Material material = MaterialUtil.matchMaterial(args[0]);
				
				if(material == null) {
					return false; //if the parameter isn't a material then return usage
				}
				int amount = plugin.ItemConfig.playerGetItemAmount(player.getName(), material);
				
				if(amount > 0) { //if the player has items stored
					// A full stack is given only for materials stacking to 64 with at least 64
					// stored; otherwise one item per call. With 130 cobblestone stored, one call
					// gives 64 and leaves 66.
					if(material.getMaxStackSize() == 64 && amount >= 64) { //if the item can stack to 64 then it will give them 64 at a time when retrieving

						// The stored total is lowered before the item is handed over; what finds no room goes back.
						plugin.ItemConfig.playerAddItemAmount(player.getName(), material, -64); //take 64 items from them in the user config
						for(ItemStack leftover : player.getInventory().addItem(new ItemStack(material, 64)).values()) { //add 64 of that item to their inventory
							plugin.ItemConfig.playerAddItemAmount(player.getName(), material, leftover.getAmount()); //store back what found no room
						}

					} else {
						plugin.ItemConfig.playerAddItemAmount(player.getName(), material, -1); 
						for(ItemStack leftover : player.getInventory().addItem(new ItemStack(material, 1)).values()) {
							plugin.ItemConfig.playerAddItemAmount(player.getName(), material, leftover.getAmount()); //store back what found no room
						}
					}
					plugin.ItemConfig.saveConfig();
					
					return true; //was executed properly

				} else {
					plugin.PluginPM.sendMessage(PluginPM.MessageType.WARNING, sender, "You do not have any of that stored.");
					return true; //returned as true because the command was executed properly but they just tried to retrieve something they don't have
				}

			case 2: //if there is 2 arguments
				material = MaterialUtil.matchMaterial(args[0]);
				amount = 1;
				
				if(material == null) { //if there isn't a material found based on the first parameter then return usage
					return false;
				}
				int playerAmount = plugin.ItemConfig.playerGetItemAmount(player.getName(), material);
				
				try {
					// Zero, negative or non-numeric amounts all end up returning usage through the
					// catch below.
					amount = Integer.parseInt(args[1]); //get the amount
					
					if(amount <= 0) {
						throw new NumberFormatException();
					}
				} catch(NumberFormatException nfe) {
					return false; //if there isn't a valid number here, then return usage
				}
				
				// A request above the stored total changes nothing and only warns the player.
				if(amount <= playerAmount) { //if the amount wanted is less than or equal to the amount that the player has stored then give the amount they want
					plugin.ItemConfig.playerAddItemAmount(player.getName(), material, -amount); //remove the amount from the config
					for(ItemStack leftover : player.getInventory().addItem(new ItemStack(material, amount)).values()) { //add the amount to their inventory
						plugin.ItemConfig.playerAddItemAmount(player.getName(), material, leftover.getAmount()); //store back what found no room
					}
					plugin.ItemConfig.saveConfig();
					return true;
				} else {
					plugin.PluginPM.sendMessage(PluginPM.MessageType.WARNING, sender, "You do not have that much stored in your inventory");
					return true; //returned as true because the command was executed properly but they just tried to retrieve something they don't have
				}
				
			default:
				return false; //return usage if there aren't proper arguments
			}
		} else {
			plugin.PluginPM.sendMessage(PluginPM.MessageType.WARNING, sender, "Only players can use this command.");
			return true;
		}
	}

	@Override
	public String[] getUsage() {
		return new String[] { "/retrieve <item/itemId> (amount) - Retrieves an item from your stored inventory" };
	}
	
}
