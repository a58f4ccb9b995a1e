// Stand-in for the server's EntityPlayer, the same in every version: a player and its connection.
package net.minecraft.server;

public class EntityPlayer {
	public final PlayerConnection playerConnection = new PlayerConnection();
}
