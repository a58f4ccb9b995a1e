// Stand-in for the Minecraft 1.12 server's EnumParticle, named as the Bukkit API's Particle.
package net.minecraft.server.v1_12_R1;

public enum EnumParticle {
	FLAME, HEART
}
