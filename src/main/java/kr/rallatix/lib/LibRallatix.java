/*
 * Bukkit plugin that registers an Events listener on enable, exposes the server package's version
 * suffix, and prints console messages chosen by locale.
 */
package kr.rallatix.lib;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class LibRallatix extends JavaPlugin {

	public static final String NMSVersion;

	static {
		String pack = Bukkit.getServer().getClass().getPackage().getName();
		// Keeps the text after the last dot, so a package ending in .v1_12_R1 yields v1_12_R1.
		NMSVersion = pack.substring(pack.lastIndexOf('.') + 1);
	}

	public static void con(String kor, String eng) {
		System.out.println("[LibRallatix] " + (Locale.getDefault().getLanguage().equals(Locale.KOREAN.getLanguage()) ? kor : eng));
	}

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new Events(), this);
	}
}
