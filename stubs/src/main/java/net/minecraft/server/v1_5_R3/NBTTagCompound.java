// Stand-in for the Minecraft 1.5 server's NBTTagCompound.
package net.minecraft.server.v1_5_R3;

import net.minecraft.server.TagCompound;

public class NBTTagCompound extends TagCompound {
}
