package us.dalvorix.itemsave.utils;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryUtil {

	/* How many items of that type the inventory holds, across all stacks */
	public static int getTotalItems(Inventory inventory, Material material) {
		int total = 0;
		for (ItemStack is : inventory.getContents()) {
			if (is != null && is.getType() == material)
				total += is.getAmount();
		}
		return total;
	}

	/* Takes that many items of that type out: the stacks used up are emptied, the last one is lowered */
	public static void removeInventoryItems(Inventory inventory, Material material, int amount) {
		for (int i = 0; i < inventory.getSize() && amount > 0; i++) {
			ItemStack is = inventory.getItem(i);
			if (is != null && is.getType() == material) {
				if (is.getAmount() <= amount) {
					amount -= is.getAmount();
					inventory.setItem(i, null);
				} else {
					is.setAmount(is.getAmount() - amount);
					amount = 0;
				}
			}
		}
	}
}
