// Stand-in for the Minecraft 1.12 server's ItemStack.
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.ServerItemStack;

public class ItemStack extends ServerItemStack<NBTTagCompound> {
}
