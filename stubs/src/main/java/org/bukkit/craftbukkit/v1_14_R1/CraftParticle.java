// Stand-in for CraftBukkit 1.14's CraftParticle: maps a Bukkit Particle to the server's by its name.
package org.bukkit.craftbukkit.v1_14_R1;

import net.minecraft.server.v1_14_R1.ParticleParam;

import org.bukkit.Particle;

public class CraftParticle {
	public static ParticleParam toNMS(Particle particle) {
		return ParticleParam.valueOf(particle.name());
	}
}
