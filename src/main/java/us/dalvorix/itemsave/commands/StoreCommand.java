package us.dalvorix.itemsave.commands;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import us.dalvorix.itemsave.ItemSave;
import us.dalvorix.itemsave.utils.InventoryUtil;
import us.dalvorix.itemsave.utils.PluginPM;

public class StoreCommand extends BaseCommand {

	public StoreCommand(ItemSave plugin) {
		super(plugin);
	}

	@Override
	public String getName() {
		return "Store";
	}

	@Override
	public String getPermissionNode() {
		return "itemsave.store";
	}

	@Override
	public boolean executeCommand(CommandSender sender, String[] args) {
		if(sender instanceof Player) { //ensuring that only a player is executing this
			Player player = (Player) sender;
			switch(args.length) {

			case 0: //no arguments, just the command
				// Only the stack in the hand is stored; an empty hand returns usage.
				if(player.getItemInHand().getType() != Material.AIR) { //ensuring that there is an item in their hand
					// The held amount is credited before the hand is cleared.
					plugin.ItemConfig.playerAddItemAmount(player.getName(), player.getItemInHand().getType(), player.getItemInHand().getAmount()); //adding the amount to their config
					player.setItemInHand(new ItemStack(Material.AIR)); //setting what's in their hand as air now, after it's been added to their config
					plugin.ItemConfig.saveConfig();
					return true;
				} else {
					return false; //return usage because the user can't have AIR in their hand
				}
			case 1:
				
				if(args[0].equalsIgnoreCase("all")) {
					
					if(player.getInventory() != null && player.getItemInHand().getType() != Material.AIR) { //ensuring that there is an item in their hand
						// "all" credits every stack of the held type across the whole inventory,
						// not just the hand; with 10 dirt held and 30 elsewhere, 40 are credited.
						plugin.ItemConfig.playerAddItemAmount(player.getName(), player.getItemInHand().getType(), InventoryUtil.getTotalItems(player.getInventory(), player.getItemInHand().getType())); //adding the amount to their config
						
						// Removes all stacks of that type, matching the total credited above.
						player.getInventory().remove(player.getItemInHand().getType()); //removing every item of that type from their inventory, after it's been added to their config
						plugin.ItemConfig.saveConfig();
						return true;
					} else {
						return false; //return usage because the user can't have AIR in their hand
					}
					
				} else if(args[0].equalsIgnoreCase("everything")) {
					// "everything" walks every slot; empty slots are null and skipped, then the
					// inventory is cleared in one step.
					ItemStack[] items = player.getInventory().getContents();
					
					for(int i = 0; i < player.getInventory().getSize(); i++) {
						ItemStack is = items[i];
						
						if(is != null) {
							plugin.ItemConfig.playerAddItemAmount(player.getName(), is.getType(), is.getAmount());
						}
					}
					
					player.getInventory().clear();
					plugin.ItemConfig.saveConfig();
					return true;
				} else { //the first argument is not all or everything which means it's either not a number or the number they want
					
					if(player.getItemInHand().getType() != Material.AIR) { //ensuring that there is an item in their hand
						
						int amount = 0;
						try {
							amount = Integer.parseInt(args[0]);
							
							// Zero and negative values are treated like non-numeric input.
							if(amount <= 0) {
								throw new NumberFormatException();
							}
							
						} catch(NumberFormatException nfe) {
							plugin.PluginPM.sendMessage(PluginPM.MessageType.WARNING, sender, "That is not a valid number to enter.");
							return false;
						}
						
						
						// Counts the held type across all stacks, so the amount can exceed what is
						// in the hand and be taken from several stacks.
						if(player.getInventory().contains(player.getItemInHand().getType(), amount)) { //ensuring that the player has the amount of items they're trying to store
							plugin.ItemConfig.playerAddItemAmount(player.getName(), player.getItemInHand().getType(), amount);
							InventoryUtil.removeInventoryItems(player.getInventory(), player.getItemInHand().getType(), amount);
							plugin.ItemConfig.saveConfig();
							return true;
						} else {
							plugin.PluginPM.sendMessage(PluginPM.MessageType.WARNING, sender, "You do not have the amount specified!");
						}
						
					}
					// Reached when the hand is empty or the amount is not available, so usage
					// follows.
					return false;
				}
				
			default:
				return false;
			}
		} else {
			plugin.PluginPM.sendMessage(PluginPM.MessageType.WARNING, sender, "Only players can use this command.");
			return true;
		}
	}

	@Override
	public String[] getUsage() {
		return new String[] { "/store - Stores all of the current item you're holding", 
				"/store <amount/all/everything> - Stores the amount specified" };
	}

}
