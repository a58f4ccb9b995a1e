// Stand-in for the Minecraft 1.14 server's NBTTagCompound.
package net.minecraft.server.v1_14_R1;

import net.minecraft.server.TagCompound;

public class NBTTagCompound extends TagCompound {
}
