// Stand-in for the server's PacketPlayOutWorldParticles, the same in every version: the particle and the values it is sent with.
package net.minecraft.server;

public class WorldParticlesPacket {
	public final Object particle;
	public final double x, y, z;
	public final float offsetX, offsetY, offsetZ, speed;
	public final int count;

	protected WorldParticlesPacket(Object particle, double x, double y, double z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		this.particle = particle;
		this.x = x;
		this.y = y;
		this.z = z;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.speed = speed;
		this.count = count;
	}
}
