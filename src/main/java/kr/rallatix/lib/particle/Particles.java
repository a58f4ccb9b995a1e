/*
 * Picks a ParticleSenderMaker by reflection once, at class load, and hands every sender request to
 * it.
 */
package kr.rallatix.lib.particle;

import kr.rallatix.lib.LibRallatix;

import org.bukkit.Particle;

public class Particles {
	private static ParticleSenderMaker maker;
	static {
		try {			
			// The class name is this package plus the server's NMS version string, so it needs a
			// public no-arg constructor.
			maker = (ParticleSenderMaker) Class.forName(ParticleSender.class.getPackage().getName() + "." + LibRallatix.NMSVersion).newInstance();
		} catch (Exception e) {
			LibRallatix.con("Particles 기능 호환 불가(다른 기능들은 정상 작동됩니다.)", "Particle function is incompatible (other functions are fine)");
		}
	}
	
	public static ParticleSender newParticleSender(Particle particle) {
		// If loading failed, maker is null and this call throws NullPointerException.
		return maker.make(particle);
	}
	
	
}
