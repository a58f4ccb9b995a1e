/*
 * Inventory and item-stack helpers that count, remove and fit matching stacks and build named
 * items with lore. Matching uses isSimilar, so stacks of the same kind and meta count whatever
 * their size. NBT access goes through a creator class that is picked at load time from
 * LibRallatix.NMSVersion.
 */
package kr.rallatix.lib;

import java.util.Arrays;

import kr.rallatix.lib.nbts.NbtController;
import kr.rallatix.lib.nbts.NbtControllerCreator;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {

	private static NbtControllerCreator nbtControllerCreator;

	static {
		try {
			// Loads the class named after the server version from the creator's package; on any
			// failure the field stays unset and only a message is passed to LibRallatix.con.
			nbtControllerCreator = (NbtControllerCreator) Class
					.forName(NbtControllerCreator.class.getPackage().getName() + '.' + LibRallatix.NMSVersion).newInstance();
		} catch (Exception e) {
			LibRallatix.con("NbtController 기능 호환 불가(다른 기능들은 정상 작동됩니다.)", "NbtController function is incompatible (other functions are fine)");
		}
	}

	public static void subAmount(ItemStack item,int amount,Inventory inv,int slot){
		// Empties the slot when the whole stack is used and otherwise shrinks it in place; item
		// must be the stack held in slot.
		if(item.getAmount()==amount) inv.setItem(slot, null);
		else item.setAmount(item.getAmount()-amount);
	}

	public static int getAmount(Inventory inv,ItemStack item) {
		int r = 0;
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack v = inv.getItem(i);
			if (item.isSimilar(v)) r += v.getAmount();
		}
		return r;
	}

	public static int takeItem(Inventory inv,ItemStack item, int limit) {
		// Clears matching stacks in slot order until the remainder fits inside one stack, which is
		// shrunk instead. Example: with limit 10 and stacks of 4 then 8, the 4 is cleared, then 6
		// < 8 leaves 2 and 10 is returned.
		int taked = 0;
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack v = inv.getItem(i);
			if (item.isSimilar(v)) {
				int left = limit - taked, am = v.getAmount();
				if (left < am) {
					v.setAmount(am - left);
					return limit;
				} else {
					inv.setItem(i,null);
					taked += am;
					if (taked == 0) return taked;
				}
			}
		}
		return taked;
	}

	public static boolean isAir(ItemStack item) {
		return item == null || item.getType() == Material.AIR;
	}

	public static ItemStack newItemStack(Material m, String name, String... lore) {
		ItemStack i = new ItemStack(m);
		ItemMeta meta = i.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		i.setItemMeta(meta);
		return i;
	}

	public static ItemStack newBetterItemStack(Material m, String name, String... lore) {
		ItemStack i = new ItemStack(m);
		ItemMeta meta = i.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE + name);
		// Changes the caller's lore array in place.
		for (int f = 0; f < lore.length; f++)
			lore[f] = ChatColor.WHITE + lore[f];
		meta.setLore(Arrays.asList(lore));
		i.setItemMeta(meta);
		return i;
	}

	public static NbtController newNbtController(ItemStack item) {
		return nbtControllerCreator.create(item);
	}

	public static boolean canHold(Inventory i, ItemStack a, int amount) {
		int maxStackSize = a.getType().getMaxStackSize();
		// Adds up free room: an empty slot counts a full stack and a similar stack counts what is
		// left in it, so max 64 with one empty slot and a stack of 60 gives 68.
		int counter = 0;
		for (int slot = 0; slot != i.getSize(); slot++) {
			ItemStack value = i.getItem(slot);
			if (isAir(value)) {
				counter+=maxStackSize;
			} else if (value.isSimilar(a)) {
				counter+=maxStackSize - value.getAmount();
			}
		}
		return counter >= amount;
	}
}
