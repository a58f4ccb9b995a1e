// Stand-in for the Minecraft 1.12 server's MojangsonParseException: text that could not be read.
package net.minecraft.server.v1_12_R1;

public class MojangsonParseException extends Exception {
	public MojangsonParseException(String message) {
		super(message);
	}
}
