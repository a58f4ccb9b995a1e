/*
 * Turns & colour codes such as &c into Bukkit chat colour codes.
 */
package kr.rallatix.lib;

import org.bukkit.ChatColor;

public class Texts {

	public static String colored(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
