// Stand-in for what CraftBukkit's CraftItemStack does in every version: copies an item between the Bukkit API and
// the server, its name and lore in the tag's display compound beside its other tags.
package org.bukkit.craftbukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.ServerItemStack;
import net.minecraft.server.TagCompound;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCopies {

	protected static <T extends TagCompound, S extends ServerItemStack<T>> S toServer(ItemStack item, S copy, T tag) {
		copy.type = item.getType();
		copy.amount = item.getAmount();
		copy.durability = item.getDurability();
		ItemMeta meta = item.getItemMeta();
		tag.map.putAll(meta.tags);
		TagCompound display = new TagCompound();
		if (meta.getDisplayName() != null) display.setString("Name", meta.getDisplayName());
		if (meta.getLore() != null) display.map.put("Lore", new ArrayList<Object>(meta.getLore()));
		if (!display.map.isEmpty()) tag.map.put("display", display);
		if (!tag.map.isEmpty()) copy.setTag(tag);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack asBukkitCopy(ServerItemStack<?> item) {
		ItemStack copy = new ItemStack(item.type, item.amount);
		copy.setDurability(item.durability);
		ItemMeta meta = copy.getItemMeta();
		if (item.hasTag()) {
			meta.tags.putAll(item.getTag().map);
			Object display = meta.tags.remove("display");
			if (display instanceof TagCompound) {
				Map<String, Object> d = ((TagCompound) display).map;
				meta.setDisplayName((String) d.get("Name"));
				meta.setLore((List<String>) d.get("Lore"));
			}
		}
		copy.setItemMeta(meta);
		return copy;
	}
}
