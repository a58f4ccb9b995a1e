/*
 * Version-neutral view of one item's NBT compound. It offers typed setters and getters by key,
 * conversion to and from NBT text, and applyToItem to write the edited data onto a Bukkit item.
 * The raw compound and NMS stack are returned as Object and are package-private, so this class
 * needs no server-version imports.
 */
package kr.rallatix.lib.nbts;

import org.bukkit.inventory.ItemStack;

public abstract class NbtController {

	abstract Object getNbtCompound();
	
	abstract Object getNmsItemStack();
	
	public abstract void setInt(String key, int v);
	public abstract void setString(String key, String v);
	public abstract void setFloat(String key, float v);
	public abstract void setDouble(String key, double v);
	public abstract void setByte(String key, byte v);
	public abstract void setBoolean(String key, boolean v);
	
	public abstract int getInt(String key);
	public abstract byte getByte(String key);
	public abstract float getFloat(String key);
	public abstract double getDouble(String key);
	
	public abstract String getString(String key);
	public abstract boolean getBoolean(String key);
	
	public abstract String getNbt();
	public abstract void setNbt(String data);
	
	/**
	 * Edits stay in the controller until one of these writes them onto a Bukkit item.
	 */
	public abstract void applyToItem();
	public abstract void applyToItem(ItemStack item);
	
	
}
