/*
 * Checks that each version's ParticleSender turns one send into exactly one packet on the player's
 * connection. The packet must be of that version's class and carry the particle and every value
 * unchanged. Particles.newParticleSender must pick the running server's version.
 */
package kr.rallatix.lib.particle;

import static org.junit.Assert.assertEquals;

import java.util.List;

import net.minecraft.server.WorldParticlesPacket;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.craftbukkit.entity.CraftPlayerBase;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.junit.Test;

public class ParticlesTest {

	private static void sendAndCheck(ParticleSender sender, CraftPlayerBase player, String version, Particle particle) {
		// 1.5, 64 and -3 are exact in float, so they survive the v1_14_R1 packet, whose
		// constructor takes float coordinates.
		sender.send(player, 1.5, 64, -3, 0.1f, 0.2f, 0.3f, 0.5f, 10);
		List<Object> sent = player.getHandle().playerConnection.sentPackets;
		assertEquals(1, sent.size());
		WorldParticlesPacket p = (WorldParticlesPacket) sent.get(0);
		assertEquals("net.minecraft.server." + version + ".PacketPlayOutWorldParticles", p.getClass().getName());
		// The particle enum's toString is its constant name, matching Bukkit's Particle name.
		assertEquals(particle.name(), p.particle.toString());
		assertEquals(1.5, p.x, 0);
		assertEquals(64, p.y, 0);
		assertEquals(-3, p.z, 0);
		assertEquals(0.1f, p.offsetX, 0);
		assertEquals(0.2f, p.offsetY, 0);
		assertEquals(0.3f, p.offsetZ, 0);
		assertEquals(0.5f, p.speed, 0);
		assertEquals(10, p.count);
	}

	@Test
	public void eachVersionSendsOnePacket() {
		ParticleSenderMaker[] makers = { new v1_12_R1(), new v1_13_R2(), new v1_14_R1(), new v1_15_R1() };
		CraftPlayerBase[] players = { new org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer(), new org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer(),
				new org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer(), new org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer() };
		// Makers and players pair by index, so each sender gets its own version's CraftPlayer, and
		// the version string is the maker's class name.
		for (int i = 0; i < makers.length; i++)
			sendAndCheck(makers[i].make(Particle.FLAME), players[i], makers[i].getClass().getSimpleName(), Particle.FLAME);
	}

	@Test
	public void particlesUsesTheServersVersion() {
		Bukkit.setServer(new CraftServer());
		sendAndCheck(Particles.newParticleSender(Particle.HEART), new org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer(), "v1_15_R1", Particle.HEART);
	}
}
