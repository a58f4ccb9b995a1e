// Stand-in for the Minecraft 1.15 server's PacketPlayOutWorldParticles.
package net.minecraft.server.v1_15_R1;

import net.minecraft.server.WorldParticlesPacket;

public class PacketPlayOutWorldParticles extends WorldParticlesPacket {
	public PacketPlayOutWorldParticles(ParticleParam particle, boolean far, double x, double y, double z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		// Drops far, which the server's packet keeps.
		super(particle, x, y, z, offsetX, offsetY, offsetZ, speed, count);
	}
}
