/*
 * Keeps an item's type, amount, durability and NBT text in serializable fields so it can be stored
 * and rebuilt. The live ItemStack is only a transient cache, which is null after deserialization
 * until loadItem rebuilds it.
 */
package kr.rallatix.lib.serializable;

import java.io.Serializable;

import kr.rallatix.lib.Items;
import kr.rallatix.lib.nbts.NbtController;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SerializableItemStack implements Serializable {
	private static final long serialVersionUID = 1L;
	private short durability;
	private Material material;
	private int amount;
	private String nbt;
	
	private transient ItemStack loadedItem;

	public SerializableItemStack(ItemStack item) {
		// A null item is stored as one AIR item.
		if(item == null) item = new ItemStack(Material.AIR);
		
		this.durability = item.getDurability();
		this.material = item.getType();
		this.amount = item.getAmount();
		
		this.nbt = Items.newNbtController(item).getNbt();
		
		this.loadedItem = item;
	}
	public ItemStack toItemStack() {
		ItemStack item = new ItemStack(material);
		item.setAmount(amount);
		item.setDurability(durability);
		
		// Skipped when no NBT text was captured, leaving a plain item.
		if(nbt != null) {
			NbtController nbtController = Items.newNbtController(item);
			nbtController.setNbt(nbt);
			nbtController.applyToItem();
		}
		
		return item;
	}
	public void loadItem() {
		this.loadedItem = toItemStack();
	}
	public ItemStack getLoadedItem() {
		return loadedItem;
	}

}
