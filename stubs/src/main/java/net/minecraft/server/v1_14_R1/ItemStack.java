// Stand-in for the Minecraft 1.14 server's ItemStack.
package net.minecraft.server.v1_14_R1;

import net.minecraft.server.ServerItemStack;

public class ItemStack extends ServerItemStack<NBTTagCompound> {
}
