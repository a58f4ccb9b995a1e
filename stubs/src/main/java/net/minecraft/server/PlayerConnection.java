// Stand-in for the server's PlayerConnection, the same in every version: keeps each packet it is sent.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	public final List<Object> sentPackets = new ArrayList<>();

	public void sendPacket(Object packet) {
		sentPackets.add(packet);
	}
}
