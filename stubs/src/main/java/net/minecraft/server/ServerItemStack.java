// Stand-in for the server's ItemStack, the same in every version: type, amount, damage and tag.
package net.minecraft.server;

import org.bukkit.Material;

public class ServerItemStack<T extends TagCompound> {
	public Material type;
	public int amount;
	public short durability;
	private T tag;

	public boolean hasTag() {
		return tag != null;
	}

	public T getTag() {
		return tag;
	}

	public void setTag(T tag) {
		this.tag = tag;
	}
}
