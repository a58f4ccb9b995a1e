/*
 * Boots the library outside a server. start installs a CraftServer in Bukkit, reads the main class
 * named in plugin.yml from the classpath, builds it by reflection and enables it. main then opens
 * a 27-slot inventory owned by a printing Holder, fires a click and a close through the server's
 * PluginManager, and disables the plugin.
 */
package kr.rallatix.lib.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kr.rallatix.lib.LibRallatix;
import kr.rallatix.lib.inventory.Holder;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 서버 역할을 합니다: 서버 stand-in을 세우고, plugin.yml의 main 클래스를 만들어 켜고, 인벤토리 이벤트를 넘깁니다.
 */
public class ServerExample {

	public static JavaPlugin start() throws Exception {
		// Bukkit.getServer returns null until this runs, so it comes before anything that asks
		// Bukkit for the server.
		Bukkit.setServer(new CraftServer());
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				ServerExample.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			// Takes the first line starting with "main:", drops those five characters and trims,
			// so "main:  a.B" gives "a.B". With no such line, get throws NoSuchElementException.
			String main = r.lines().filter(l -> l.startsWith("main:")).findFirst().get().substring(5).trim();
			// newInstance needs a public no-argument constructor.
			JavaPlugin plugin = (JavaPlugin) Class.forName(main).newInstance();
			plugin.onEnable();
			return plugin;
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start();
		System.out.println("NMSVersion: " + LibRallatix.NMSVersion);
		Inventory inv = new Inventory(new Holder(new CraftPlayer()) {
			@Override
			public void onClick(InventoryClickEvent e) {
				System.out.println("Holder.onClick: " + e.getClass().getSimpleName() + ", 슬롯 " + e.getInventory().getSize() + "칸");
			}

			@Override
			public void onClose(InventoryCloseEvent e) {
				System.out.println("Holder.onClose: " + e.getClass().getSimpleName() + ", 슬롯 " + e.getInventory().getSize() + "칸");
			}
		}, 27);
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.callEvent(new InventoryClickEvent(inv));
		pm.callEvent(new InventoryCloseEvent(inv));
		plugin.onDisable();
	}
}
