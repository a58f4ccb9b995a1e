/*
 * Starts the library as a server would and checks two behaviours. Inventory events must reach a
 * Holder only when the event's inventory belongs to it. LibRallatix.con must print one line per
 * call, choosing its text by the default locale.
 */
package kr.rallatix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kr.rallatix.lib.example.ServerExample;
import kr.rallatix.lib.inventory.Holder;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.junit.Test;

public class StartTest {

	@Test
	public void enabledPluginHandsHolderEventsOnly() throws Exception {
		assertTrue(ServerExample.start() instanceof LibRallatix);
		assertEquals("v1_15_R1", LibRallatix.NMSVersion);
		List<Event> got = new ArrayList<>();
		CraftPlayer player = new CraftPlayer();
		// The anonymous Holder records each event it is handed, in order, so the test can check
		// which events arrived and in what order.
		Inventory held = new Inventory(new Holder(player) {
			@Override
			public void onClick(InventoryClickEvent e) {
				got.add(e);
			}

			@Override
			public void onClose(InventoryCloseEvent e) {
				got.add(e);
			}
		}, 9);
		InventoryClickEvent click = new InventoryClickEvent(held);
		InventoryCloseEvent close = new InventoryCloseEvent(held);
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.callEvent(click);
		pm.callEvent(close);
		// The player's own inventory and an inventory with no holder must not reach the Holder.
		pm.callEvent(new InventoryClickEvent(player.getInventory()));
		pm.callEvent(new InventoryCloseEvent(new Inventory(null, 9)));
		assertEquals(2, got.size());
		assertSame(click, got.get(0));
		assertSame(close, got.get(1));
	}

	@Test
	public void conWritesOneLineInTheLocalesLanguage() {
		Locale locale = Locale.getDefault();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try {
			// Autoflush makes each line reach buf at once. The finally block restores System.out
			// and the locale so later tests see neither change.
			System.setOut(new PrintStream(buf, true));
			Locale.setDefault(Locale.KOREA);
			// Under the Korean locale con prints its first text, and under the US locale its
			// second.
			LibRallatix.con("안녕", "hello");
			Locale.setDefault(Locale.US);
			LibRallatix.con("안녕", "hello");
		} finally {
			System.setOut(out);
			Locale.setDefault(locale);
		}
		String[] lines = buf.toString().split(System.lineSeparator());
		assertEquals(2, lines.length);
		// endsWith allows for whatever con puts before the text.
		assertTrue(lines[0].endsWith("안녕"));
		assertTrue(lines[1].endsWith("hello"));
	}
}
