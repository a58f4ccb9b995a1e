/*
 * Sends one prepared particle effect at a position to one player.
 */
package kr.rallatix.lib.particle;

import org.bukkit.entity.Player;

public interface ParticleSender {
	public void send(Player to, double x, double y, double z, float d1, float d2, float d3, float sd, int amount);

}
