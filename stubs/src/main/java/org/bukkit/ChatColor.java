// Stand-in for the Bukkit API's ChatColor: the colour and format codes the server writes after '§'.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] { COLOR_CHAR, code });
	}

	/** Turns each altColorChar that stands before a code into the server's colour character. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		StringBuilder sb = new StringBuilder(text);
		for (int i = 0; i + 1 < sb.length(); i++) {
			char code = Character.toLowerCase(sb.charAt(i + 1));
			if (sb.charAt(i) == altColorChar && isCode(code)) {
				sb.setCharAt(i, COLOR_CHAR);
				sb.setCharAt(i + 1, code);
			}
		}
		return sb.toString();
	}

	private static boolean isCode(char code) {
		for (ChatColor color : values())
			if (color.code == code) return true;
		return false;
	}
}
