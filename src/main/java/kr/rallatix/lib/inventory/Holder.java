/*
 * Abstract inventory holder bound to one player, reporting that player's own inventory; subclasses
 * supply the click and close handling.
 */
package kr.rallatix.lib.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public abstract class Holder implements InventoryHolder {
	
	public final Player player;
	
	public Holder(Player player) {
		super();
		this.player = player;
	}

	@Override
	public Inventory getInventory() {
		return player.getInventory();
	}
	
	/**
	 * Callbacks each subclass implements for close and click events on this holder.
	 */
	public abstract void onClose(InventoryCloseEvent e);
	public abstract void onClick(InventoryClickEvent e);

}
