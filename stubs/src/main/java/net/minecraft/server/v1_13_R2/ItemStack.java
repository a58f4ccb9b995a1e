// Stand-in for the Minecraft 1.13 server's ItemStack.
package net.minecraft.server.v1_13_R2;

import net.minecraft.server.ServerItemStack;

public class ItemStack extends ServerItemStack<NBTTagCompound> {
}
