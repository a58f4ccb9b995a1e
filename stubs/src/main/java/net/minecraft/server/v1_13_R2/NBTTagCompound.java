// Stand-in for the Minecraft 1.13 server's NBTTagCompound.
package net.minecraft.server.v1_13_R2;

import net.minecraft.server.TagCompound;

public class NBTTagCompound extends TagCompound {
}
