// Stand-in for the Bukkit API's ItemMeta: display name, lore and the item's other tags, as the server keeps them.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	/**
	 * Open to any caller here; Bukkit's ItemMeta is an interface and exposes no such map of other
	 * tags.
	 */
	public final Map<String, Object> tags = new LinkedHashMap<>();

	public ItemMeta() {
	}

	public ItemMeta(ItemMeta meta) {
		displayName = meta.displayName;
		setLore(meta.lore);
		tags.putAll(meta.tags);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemMeta)) return false;
		ItemMeta m = (ItemMeta) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && tags.equals(m.tags);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, tags);
	}
}
