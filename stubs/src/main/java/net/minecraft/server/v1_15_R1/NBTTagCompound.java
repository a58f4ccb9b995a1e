// Stand-in for the Minecraft 1.15 server's NBTTagCompound.
package net.minecraft.server.v1_15_R1;

import net.minecraft.server.TagCompound;

public class NBTTagCompound extends TagCompound {
}
