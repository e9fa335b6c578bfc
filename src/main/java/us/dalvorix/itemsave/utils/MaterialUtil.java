package us.dalvorix.itemsave.utils;

import org.bukkit.Material;

public class MaterialUtil{
	public static Material matchMaterial(String input){
		Material material;
		// Numeric input is looked up only by id, never by name; either lookup can give null.
		try {	// Check to see if input is a material id
			int materialId = Integer.parseInt(input);
			material = Material.getMaterial(materialId);
		}
		catch (NumberFormatException e) {	// If not, get its name
			// Match material name
			material = Material.matchMaterial(input);
		}
		return material;
	}


}
