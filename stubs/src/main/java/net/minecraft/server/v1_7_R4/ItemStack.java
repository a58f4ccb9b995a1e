// Stand-in for the Minecraft 1.7 server's ItemStack.
package net.minecraft.server.v1_7_R4;

import net.minecraft.server.ServerItemStack;

public class ItemStack extends ServerItemStack<NBTTagCompound> {
}
