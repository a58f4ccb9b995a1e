// Stand-in for the Bukkit API's Player: a holder of its own inventory.
package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;

public interface Player extends InventoryHolder {
}
