/*
 * Builds an NbtController over v1_13_R2 server internals. The Bukkit item becomes an NMS copy, so
 * setters change only that copy's compound, and nothing reaches a Bukkit item until applyToItem
 * runs. Parse errors in setNbt arrive as Brigadier's CommandSyntaxException.
 */
package kr.rallatix.lib.nbts;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.v1_13_R2.MojangsonParser;
import net.minecraft.server.v1_13_R2.NBTTagCompound;

import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class v1_13_R2 implements NbtControllerCreator {

	@Override
	public NbtController create(ItemStack bukkitItem) {
		net.minecraft.server.v1_13_R2.ItemStack nmsItem = CraftItemStack.asNMSCopy(bukkitItem);
		NBTTagCompound compound;
		
		// Ensures the NMS stack has a tag, so the compound read below is never null and setters
		// work on items without NBT.
		if(nmsItem.hasTag()) {
			compound = nmsItem.getTag();
		}else {
			compound = new NBTTagCompound();
			nmsItem.setTag(compound);
		}
		
		return new NbtController() {
			// Reads the tag again instead of capturing the local; the field must be reassignable
			// because setNbt replaces it.
			private NBTTagCompound compound = nmsItem.getTag();
			
			@Override
			public void setString(String key, String v) {
				compound.setString(key, v);
			}

			@Override
			public void setInt(String key, int v) {
				compound.setInt(key, v);
			}

			@Override
			public void setFloat(String key, float v) {
				compound.setFloat(key, v);
			}

			@Override
			public void setDouble(String key, double v) {
				compound.setDouble(key, v);
			}

			@Override
			public void setByte(String key, byte v) {
				compound.setByte(key, v);
			}

			@Override
			public void setBoolean(String key, boolean v) {
				compound.setBoolean(key, v);
			}

			@Override
			public int getInt(String key) {
				return compound.getInt(key);
			}

			@Override
			public byte getByte(String key) {
				return compound.getByte(key);
			}

			@Override
			public float getFloat(String key) {
				return compound.getFloat(key);
			}

			@Override
			public double getDouble(String key) {
				return compound.getDouble(key);
			}

			@Override
			public String getString(String key) {
				return compound.getString(key);
			}

			@Override
			public boolean getBoolean(String key) {
				return compound.getBoolean(key);
			}

			@Override
			Object getNbtCompound() {
				return compound;
			}

			@Override
			Object getNmsItemStack() {
				return nmsItem;
			}

			@Override
			public void applyToItem() {
				// Copies the meta of a Bukkit copy of the edited stack onto the original item, so
				// the caller's own object changes in place.
				bukkitItem.setItemMeta(CraftItemStack.asBukkitCopy(nmsItem).getItemMeta());
			}

			@Override
			public void applyToItem(ItemStack item) {
				net.minecraft.server.v1_13_R2.ItemStack target = CraftItemStack.asNMSCopy(item);
				// Replaces the target's whole tag with this compound rather than merging, then
				// copies the resulting meta back onto item.
				target.setTag(compound);
				item.setItemMeta(CraftItemStack.asBukkitCopy(target).getItemMeta());
			}

			@Override
			public String getNbt() {
				return compound.toString();
			}

			@Override
			public void setNbt(String data) {
				try {
					// Assignment happens only after parse returns, so bad text leaves the old
					// compound and only prints a stack trace; valid text like {a:5} replaces every
					// key.
					nmsItem.setTag(compound = MojangsonParser.parse(data));
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
			}
		};
	}

}
