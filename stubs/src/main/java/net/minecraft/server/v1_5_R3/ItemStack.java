// Stand-in for the Minecraft 1.5 server's ItemStack.
package net.minecraft.server.v1_5_R3;

import net.minecraft.server.ServerItemStack;

public class ItemStack extends ServerItemStack<NBTTagCompound> {
}
