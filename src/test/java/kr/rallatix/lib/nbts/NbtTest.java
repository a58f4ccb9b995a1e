/*
 * Runs the same values through each version's NBT controller: it sets them, applies them to the
 * item and reads them back with a fresh controller. Versions from v1_12_R1 on must also turn the
 * tag into text and back.
 */
package kr.rallatix.lib.nbts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kr.rallatix.lib.Items;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class NbtTest {

	/**
	 * The second test starts at index 2, which is v1_12_R1.
	 */
	private static final NbtControllerCreator[] ALL = { new v1_5_R3(), new v1_7_R4(), new v1_12_R1(), new v1_13_R2(), new v1_14_R1(), new v1_15_R1() };

	private static void set(NbtController c) {
		c.setInt("Level", 3);
		// A key with a space and a string with quotes test the quoting in getNbt.
		c.setString("Owner", "Steve \"S\"");
		c.setFloat("Speed", 1.5f);
		c.setDouble("Max Hp", 20.25);
		c.setByte("Kind", (byte) 7);
		c.setBoolean("Soulbound", true);
	}

	private static void assertValues(NbtController c) {
		assertEquals(3, c.getInt("Level"));
		assertEquals("Steve \"S\"", c.getString("Owner"));
		assertEquals(1.5f, c.getFloat("Speed"), 0);
		assertEquals(20.25, c.getDouble("Max Hp"), 0);
		assertEquals(7, c.getByte("Kind"));
		assertTrue(c.getBoolean("Soulbound"));
		// Absent keys read as 0, "" and false.
		assertEquals(0, c.getInt("missing"));
		assertEquals("", c.getString("missing"));
		assertFalse(c.getBoolean("missing"));
	}

	@Test
	public void eachVersionPutsTheValuesOnTheItem() {
		for (NbtControllerCreator creator : ALL) {
			ItemStack item = new ItemStack(Material.STONE), other = new ItemStack(Material.DIAMOND_SWORD);
			NbtController c = creator.create(item);
			set(c);
			c.applyToItem();
			assertValues(creator.create(item));
			// applyToItem(other) puts the same values on a second item.
			c.applyToItem(other);
			assertValues(creator.create(other));
		}
	}

	@Test
	public void setNbtReadsWhatGetNbtWroteAndKeepsTheTagOnBadText() {
		for (int i = 2; i < ALL.length; i++) {
			NbtController c = ALL[i].create(new ItemStack(Material.STONE));
			set(c);
			// Keys keep the order they were set in, and "Max Hp" is quoted for its space. Inner
			// quotes are escaped, float, double and byte values carry f, d and b, and true becomes
			// 1b.
			assertEquals("{Level:3,Owner:\"Steve \\\"S\\\"\",Speed:1.5f,\"Max Hp\":20.25d,Kind:7b,Soulbound:1b}", c.getNbt());
			ItemStack item = new ItemStack(Material.STONE);
			NbtController fresh = ALL[i].create(item);
			fresh.setNbt(c.getNbt());
			assertValues(fresh);
			fresh.applyToItem();
			assertValues(ALL[i].create(item));
			// "{Level:3" cannot be read, so the earlier tag stays and the item still reads back
			// the same values.
			fresh.setNbt("{Level:3");
			fresh.applyToItem();
			assertValues(ALL[i].create(item));
		}
	}

	@Test
	public void itemsUsesTheServersVersion() {
		Bukkit.setServer(new CraftServer());
		ItemStack item = new ItemStack(Material.STONE);
		// With the 1.15 server set, Items must pick the controller that v1_15_R1 reads.
		NbtController c = Items.newNbtController(item);
		set(c);
		c.applyToItem();
		assertValues(new v1_15_R1().create(item));
	}
}
