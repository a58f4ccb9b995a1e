// Stand-in for the Minecraft 1.13 server's MojangsonParser: reads SNBT text.
package net.minecraft.server.v1_13_R2;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.TagCompound;

public class MojangsonParser {
	public static NBTTagCompound parse(String text) throws CommandSyntaxException {
		return TagCompound.parse(text, new NBTTagCompound(), CommandSyntaxException::new);
	}
}
