/*
 * Drives Items against a four-slot inventory rebuilt before each test: slot 0 holds 10 plain
 * stone, slot 1 one named stone, slot 2 20 plain stone, and slot 3 nothing. The named stack is not
 * similar to plain stone, so counting, taking and room checks for plain stone must skip it.
 */
package kr.rallatix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ItemsTest {

	private Inventory inv;

	@BeforeClass
	public static void server() {
		Bukkit.setServer(new CraftServer());
	}

	@Before
	public void fill() {
		inv = new Inventory(null, 4);
		inv.setItem(0, new ItemStack(Material.STONE, 10));
		inv.setItem(1, Items.newItemStack(Material.STONE, "named"));
		inv.setItem(2, new ItemStack(Material.STONE, 20));
	}

	@Test
	public void getAmountAndTakeItemCountSimilarStacksOnly() {
		ItemStack stone = new ItemStack(Material.STONE);
		// 10 + 20, with the named stack in slot 1 left out.
		assertEquals(30, Items.getAmount(inv, stone));
		// The 15 come from slot 0 first, which empties to null, then 5 from slot 2, which keeps
		// 15.
		assertEquals(15, Items.takeItem(inv, stone, 15));
		assertNull(inv.getItem(0));
		assertEquals(15, inv.getItem(2).getAmount());
		assertEquals(1, inv.getItem(1).getAmount());
		// Only 15 plain stone remain, so asking for 40 takes and returns 15.
		assertEquals(15, Items.takeItem(inv, stone, 40));
		assertEquals(0, Items.getAmount(inv, stone));
		assertEquals(1, Items.getAmount(inv, inv.getItem(1)));
	}

	@Test
	public void canHoldCountsFreeSlotsAndRoomInSimilarStacks() {
		ItemStack stone = new ItemStack(Material.STONE);
		// Room is 64 in empty slot 3, 64 - 10 = 54 beside slot 0 and 64 - 20 = 44 beside slot 2,
		// 162 in all, so one more fails.
		assertTrue(Items.canHold(inv, stone, 64 + 54 + 44));
		assertFalse(Items.canHold(inv, stone, 64 + 54 + 44 + 1));
		// A sword stacks to 1 and only slot 3 is free, so two do not fit.
		assertFalse(Items.canHold(inv, new ItemStack(Material.DIAMOND_SWORD), 2));
		assertTrue(Items.isAir(inv.getItem(3)));
	}

	@Test
	public void subAmountRemovesAWholeStackOrPartOfIt() {
		Items.subAmount(inv.getItem(2), 5, inv, 2);
		assertEquals(15, inv.getItem(2).getAmount());
		// Taking a stack's whole amount clears the slot to null rather than leaving zero.
		Items.subAmount(inv.getItem(0), 10, inv, 0);
		assertNull(inv.getItem(0));
	}

	@Test
	public void newBetterItemStackMakesNameAndLoreWhite() {
		ItemMeta meta = Items.newBetterItemStack(Material.STONE, "돌", "a", "b").getItemMeta();
		assertEquals("\u00A7f돌", meta.getDisplayName());
		assertEquals(Arrays.asList("\u00A7fa", "\u00A7fb"), meta.getLore());
	}
}
