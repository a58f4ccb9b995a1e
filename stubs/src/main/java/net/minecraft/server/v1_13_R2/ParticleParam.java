// Stand-in for the Minecraft 1.13 server's ParticleParam, named as the Bukkit API's Particle.
package net.minecraft.server.v1_13_R2;

public enum ParticleParam {
	FLAME, HEART
}
