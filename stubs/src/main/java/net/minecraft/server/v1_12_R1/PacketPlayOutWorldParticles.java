// Stand-in for the Minecraft 1.12 server's PacketPlayOutWorldParticles.
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.WorldParticlesPacket;

public class PacketPlayOutWorldParticles extends WorldParticlesPacket {
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean far, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		// Drops far and data, unlike the server's packet.
		super(particle, x, y, z, offsetX, offsetY, offsetZ, speed, count);
	}
}
