// Stand-in for the Minecraft 1.7 server's NBTTagCompound.
package net.minecraft.server.v1_7_R4;

import net.minecraft.server.TagCompound;

public class NBTTagCompound extends TagCompound {
}
