/*
 * Builds particle senders for 1.13 servers: CraftBukkit converts the Bukkit particle once to an
 * NMS ParticleParam, and each send wraps it in a world-particles packet written to the target's
 * connection.
 */
package kr.rallatix.lib.particle;

import net.minecraft.server.v1_13_R2.PacketPlayOutWorldParticles;
import net.minecraft.server.v1_13_R2.ParticleParam;

import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_13_R2.CraftParticle;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v1_13_R2 extends ParticleSenderMaker {

	@Override
	public ParticleSender make(Particle particle) {
		// Converted when make runs, so send only builds and sends a packet.
		ParticleParam param = CraftParticle.toNMS(particle);
		
		return new ParticleSender() {
			
			@Override
			public void send(Player to, double x, double y, double z, float d1, float d2, float d3, float sd, int amount) {
				((CraftPlayer) to).getHandle().playerConnection.sendPacket(new PacketPlayOutWorldParticles(param, true, (float) x, (float) y, (float) z, d1, d2, d3, sd, amount));
			}
		};
	}

}
