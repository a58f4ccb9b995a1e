// Stand-in for CraftBukkit 1.13's CraftItemStack.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import net.minecraft.server.v1_13_R2.ItemStack;
import net.minecraft.server.v1_13_R2.NBTTagCompound;

import org.bukkit.craftbukkit.inventory.ItemCopies;

public class CraftItemStack extends ItemCopies {
	/**
	 * A null item throws here; CraftBukkit's does not.
	 */
	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
		return toServer(item, new ItemStack(), new NBTTagCompound());
	}
}
