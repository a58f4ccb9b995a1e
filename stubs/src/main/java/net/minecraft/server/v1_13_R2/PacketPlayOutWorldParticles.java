// Stand-in for the Minecraft 1.13 server's PacketPlayOutWorldParticles.
package net.minecraft.server.v1_13_R2;

import net.minecraft.server.WorldParticlesPacket;

public class PacketPlayOutWorldParticles extends WorldParticlesPacket {
	public PacketPlayOutWorldParticles(ParticleParam particle, boolean far, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		// Drops far, which the server's packet keeps.
		super(particle, x, y, z, offsetX, offsetY, offsetZ, speed, count);
	}
}
