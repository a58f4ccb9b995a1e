// Stand-in for CraftBukkit 1.13's CraftParticle: maps a Bukkit Particle to the server's by its name.
package org.bukkit.craftbukkit.v1_13_R2;

import net.minecraft.server.v1_13_R2.ParticleParam;

import org.bukkit.Particle;

public class CraftParticle {
	public static ParticleParam toNMS(Particle particle) {
		return ParticleParam.valueOf(particle.name());
	}
}
