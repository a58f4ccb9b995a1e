// Stand-in for the Bukkit API's ItemStack: type, amount, durability and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy: changes reach the item only through setItemMeta. */
	public ItemMeta getItemMeta() {
		return new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

	/** Same type, durability and meta; the amount aside. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability && meta.equals(other.meta);
	}
}
