// Stand-in for the Minecraft 1.15 server's ParticleParam, named as the Bukkit API's Particle.
package net.minecraft.server.v1_15_R1;

public enum ParticleParam {
	FLAME, HEART
}
