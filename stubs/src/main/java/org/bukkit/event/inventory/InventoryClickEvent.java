// Stand-in for the Bukkit API's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends InventoryEvent {
	public InventoryClickEvent(Inventory inventory) {
		super(inventory);
	}
}
