// Stand-in for the Minecraft 1.14 server's ParticleParam, named as the Bukkit API's Particle.
package net.minecraft.server.v1_14_R1;

public enum ParticleParam {
	FLAME, HEART
}
