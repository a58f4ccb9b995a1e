// Stand-in for the Minecraft 1.12 server's MojangsonParser: reads SNBT text.
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.TagCompound;

public class MojangsonParser {
	public static NBTTagCompound parse(String text) throws MojangsonParseException {
		return TagCompound.parse(text, new NBTTagCompound(), MojangsonParseException::new);
	}
}
