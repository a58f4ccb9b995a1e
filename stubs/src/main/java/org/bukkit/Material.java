// Stand-in for the Bukkit API's Material: the item types LibRallatix and its tests use, each with its max stack size.
package org.bukkit;

public enum Material {
	AIR(0), STONE(64), ENDER_PEARL(16), DIAMOND_SWORD(1);

	private final int maxStackSize;

	Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
