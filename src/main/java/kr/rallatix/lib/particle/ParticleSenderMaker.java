/*
 * Factory base turning a Bukkit Particle into a ParticleSender.
 */
package kr.rallatix.lib.particle;

import org.bukkit.Particle;

public abstract class ParticleSenderMaker {
	public abstract ParticleSender make(Particle particle);

}
