/* Stand-in for Bukkit's Player: a name, an op flag and an inventory whose slot 0 is the hand. */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;
	private final Inventory inventory = new Inventory();
	private boolean op;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	/* What the player receives is printed with the player's name in front */
	public void sendMessage(String message) {
		out.println(name + ": " + message);
	}

	/* Only an op holds a node that plugin.yml does not declare */
	public boolean hasPermission(String node) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/* An empty hand reads as AIR */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}
}
