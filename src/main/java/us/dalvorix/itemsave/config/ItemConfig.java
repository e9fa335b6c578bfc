/*
 * Keeps per-player item counts in the plugin's config under "players.<player>.<numeric material
 * id>", with Material overloads that reduce to the numeric id. Lookups find the player key
 * case-insensitively and skip any non-numeric keys. Amount reads go through playerHasItem first,
 * so a missing, zero or negative entry reads as 0. Adding reads the current amount and then writes
 * the sum through the setter.
 */
package us.dalvorix.itemsave.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

import us.dalvorix.itemsave.utils.Config;

public class ItemConfig extends Config {
	
	public ItemConfig(JavaPlugin plugin, String fileName) {
		super(plugin, fileName);
	}
	
	@SuppressWarnings("deprecation")
	public boolean playerHasItem(String playerName, Material material) {
		return playerHasItem(playerName, material.getId());
		}
	/**
	 * Scans the "players" keys for a case-insensitive name match, then that player's keys. Returns
	 * true only when a key parses to materialId and its stored int is above zero. For example,
	 * "players.Steve.4: 0" gives false, and a missing section gives false.
	 */
	public boolean playerHasItem(String playerName, int materialId) {
		ConfigurationSection configSection = getConfig().getConfigurationSection("players");
		if (configSection!=null) {
			Set<String> keySet = configSection.getKeys(false);
			if (keySet!=null) {
				for (String player : keySet) {
					if (player.equalsIgnoreCase(playerName)) {
						// Found the player in config
						configSection = getConfig().getConfigurationSection("players." + player);
						if (configSection!=null) {
							keySet = configSection.getKeys(false);
							if (keySet!=null) {
								for (String itemStringId : configSection.getKeys(false)) {
									int itemId;
									try {
										itemId = Integer.parseInt(itemStringId);
									}
									catch (NumberFormatException exception) {
										// Not our problem.
										continue;
									}
									if (itemId == materialId) 
										return getConfig().getInt("players." + player + "." + itemId) > 0;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Adds a Material for each numeric key under the matching player, whatever its count. Keys
	 * that fail to parse are skipped by the catch, and an unknown player gives an empty list.
	 */
	public List<Material> playerGetStoredItems(String playerName) {
		List<Material> returnMe = new ArrayList<Material>();
		ConfigurationSection configSection = getConfig().getConfigurationSection("players");
		if (configSection != null) {
			Set<String> keySet = configSection.getKeys(false);
			if (keySet != null) {
				for(String player : keySet) {
					if (player.equalsIgnoreCase(playerName)) {
						// Found player in config
						configSection = getConfig().getConfigurationSection("players." + player);
						if(configSection != null) {
							keySet = configSection.getKeys(false);
							for(String key : keySet) {
								try {
									returnMe.add(Material.getMaterial(Integer.parseInt(key)));
								}
								catch(Exception e) {
									// Not our problem.
									continue;
								}
							}
						}
					}
				}
			}
		}
		return returnMe;
	}
    /**
     * Removes entries through the iterator so the loop stays valid while the list shrinks. It
     * drops each material whose amount is below 1.
     */
    public List<Material> playerGetNonZeroStoredItems(String playerName) {
		List<Material> returnMe = playerGetStoredItems(playerName);
		for (Iterator<Material> iterator = returnMe.iterator(); iterator.hasNext();) {
			Material m = iterator.next();
			if (playerGetItemAmount(playerName, m) < 1)
				//Since it is 0, we delete it from our list
				iterator.remove();
		}
		return returnMe;
	}
	@SuppressWarnings("deprecation")
	public int playerGetItemAmount(String playerName, Material material) {
		return playerGetItemAmount(playerName, material.getId());
	}
	/**
	 * Returns the stored count only once playerHasItem confirms a positive entry, and 0 otherwise.
	 */
	public int playerGetItemAmount(String playerName, int materialId) {
		if (playerHasItem(playerName, materialId)) {
			return getConfig().getInt("players." + playerName + "." + materialId );
		}
		return 0;
	}
	@SuppressWarnings("deprecation")
	public void playerSetItemAmount(String playerName, Material material, int amount) {
		playerSetItemAmount(playerName, material.getId(), amount);
	}
	/**
	 * Overwrites any existing value under the exact given name. An amount of 0 is stored as an
	 * entry, not removed.
	 */
	public void playerSetItemAmount(String playerName, int materialId, int amount) {
		getConfig().set("players." + playerName + "." + materialId, amount);
	}
	
	@SuppressWarnings("deprecation")
	public void playerAddItemAmount(String playerName, Material material, int amount) {
		playerAddItemAmount(playerName, material.getId(), amount);
	}
	/**
	 * The current amount counts as 0 when absent or not positive, so stored 5 plus -2 leaves 3,
	 * while stored -4 plus 1 writes 1.
	 */
	public void playerAddItemAmount(String playerName, int materialId, int amount) {
		playerSetItemAmount(playerName, materialId, playerGetItemAmount(playerName, materialId)+ amount);
	}
}
