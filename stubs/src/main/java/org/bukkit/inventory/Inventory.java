/* Stand-in for Bukkit's Inventory: a player's 36 slots, null where a slot is empty. */
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] slots = new ItemStack[36];

	public int getSize() {
		return slots.length;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/* AIR or null empties the slot */
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	/* Counts across every stack of the material */
	public boolean contains(Material material, int amount) {
		for (ItemStack item : slots) {
			if (item != null && item.getType() == material)
				amount -= item.getAmount();
		}
		return amount <= 0;
	}

	/* Takes every stack of the material */
	public void remove(Material material) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].getType() == material)
				slots[i] = null;
		}
	}

	/* Fills the partial stacks of the type first, then empty slots, never past the stack size; gives back what finds no room, by the index of its item. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int n = 0; n < items.length; n++) {
			ItemStack item = items[n];
			int left = item.getAmount();
			int max = item.getType().getMaxStackSize();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].getType() == item.getType() && slots[i].getAmount() < max) {
					int moved = Math.min(left, max - slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() + moved);
					left -= moved;
				}
			}
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] == null) {
					slots[i] = new ItemStack(item.getType(), Math.min(left, max));
					left -= slots[i].getAmount();
				}
			}
			if (left > 0)
				leftover.put(n, new ItemStack(item.getType(), left));
		}
		return leftover;
	}
}
