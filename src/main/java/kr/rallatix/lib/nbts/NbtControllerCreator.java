/*
 * Factory that wraps a Bukkit item in an NbtController for one server version.
 */
package kr.rallatix.lib.nbts;

import org.bukkit.inventory.ItemStack;

public interface NbtControllerCreator {
	
	public NbtController create(ItemStack item);

}
