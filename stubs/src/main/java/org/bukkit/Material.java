/* Stand-in for Bukkit's Material: a dozen materials with their legacy numeric ids and stack sizes. */
package org.bukkit;

public enum Material {
	AIR(0, 0), STONE(1, 64), DIRT(3, 64), COBBLESTONE(4, 64), SAND(12, 64), GLASS(20, 64), TORCH(50, 64),
	DIAMOND(264, 64), IRON_INGOT(265, 64), DIAMOND_SWORD(276, 1), BOW(261, 1), SNOW_BALL(332, 16),
	EGG(344, 16), ENDER_PEARL(368, 16);

	private final int id;
	private final int maxStackSize;

	Material(int id, int maxStackSize) {
		this.id = id;
		this.maxStackSize = maxStackSize;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	/* null for an unknown id */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id)
				return material;
		}
		return null;
	}

	/* The name ignoring case; null when nothing matches */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
