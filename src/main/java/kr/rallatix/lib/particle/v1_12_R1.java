/*
 * Builds particle senders for 1.12 servers by finding the NMS particle enum through the Bukkit
 * constant's name and writing a world-particles packet straight to the player's connection.
 */
package kr.rallatix.lib.particle;

import net.minecraft.server.v1_12_R1.EnumParticle;
import net.minecraft.server.v1_12_R1.PacketPlayOutWorldParticles;

import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v1_12_R1 extends ParticleSenderMaker {

	@Override
	public ParticleSender make(Particle particle) {
		return new ParticleSender() {
			// Looked up once per sender; valueOf throws IllegalArgumentException when no constant
			// has that name.
			EnumParticle ep = EnumParticle.valueOf(particle.name());
			@Override
			public void send(Player to, double x, double y, double z, float d1, float d2, float d3, float sd, int amount) {
				((CraftPlayer) to).getHandle().playerConnection.sendPacket(new PacketPlayOutWorldParticles(ep, true, (float) x, (float) y, (float) z, d1, d2, d3, sd, amount, new int[0]));
			}
		};
	}

}
