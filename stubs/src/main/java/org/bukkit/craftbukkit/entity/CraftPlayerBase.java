// Stand-in for CraftBukkit's CraftPlayer, the same in every version: a player with an inventory and a connection.
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityPlayer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CraftPlayerBase implements Player {
	private final Inventory inventory = new Inventory(this, 36);
	private final EntityPlayer handle = new EntityPlayer();

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
