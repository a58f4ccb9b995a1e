/*
 * Routes inventory click and close events to the inventory's holder when that holder is a Holder,
 * so each custom inventory handles its own clicks and closing; already-cancelled events are
 * skipped.
 */
package kr.rallatix.lib;

import kr.rallatix.lib.inventory.Holder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class Events implements Listener {

	@EventHandler(ignoreCancelled = true)
	void invClick(InventoryClickEvent e) {
		if (e.getInventory().getHolder() instanceof Holder)
			((Holder) e.getInventory().getHolder()).onClick(e);
	}

	@EventHandler(ignoreCancelled = true)
	void invClose(InventoryCloseEvent e) {
		if (e.getInventory().getHolder() instanceof Holder)
			((Holder) e.getInventory().getHolder()).onClose(e);
	}
}
