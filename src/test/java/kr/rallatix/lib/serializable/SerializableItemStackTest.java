/*
 * Checks that SerializableItemStack carries an item through Java serialization to bytes and back.
 * Amount, durability, display name and an NBT value all come back, and the result must be similar
 * to the original.
 */
package kr.rallatix.lib.serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import kr.rallatix.lib.Items;
import kr.rallatix.lib.nbts.NbtController;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class SerializableItemStackTest {

	@Test
	public void itemComesBackFromJavaSerialization() throws Exception {
		// Items.newNbtController chooses its controller by the server's version, so a server is
		// set first.
		Bukkit.setServer(new CraftServer());
		ItemStack item = Items.newItemStack(Material.DIAMOND_SWORD, "전설의 검", "lore");
		item.setAmount(2);
		item.setDurability((short) 5);
		NbtController c = Items.newNbtController(item);
		c.setInt("Level", 3);
		c.applyToItem();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(buf)) {
			out.writeObject(new SerializableItemStack(item));
		}
		// Reads the bytes into a new object and rebuilds the item from it.
		ItemStack back = ((SerializableItemStack) new ObjectInputStream(new ByteArrayInputStream(buf.toByteArray())).readObject()).toItemStack();
		assertEquals(2, back.getAmount());
		assertEquals(5, back.getDurability());
		assertEquals("전설의 검", back.getItemMeta().getDisplayName());
		assertEquals(3, Items.newNbtController(back).getInt("Level"));
		assertTrue(item.isSimilar(back));
	}
}
