// Stand-in for the Minecraft 1.15 server's ItemStack.
package net.minecraft.server.v1_15_R1;

import net.minecraft.server.ServerItemStack;

public class ItemStack extends ServerItemStack<NBTTagCompound> {
}
