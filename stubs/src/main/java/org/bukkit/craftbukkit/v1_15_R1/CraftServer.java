// Stand-in for CraftBukkit 1.15's CraftServer: a server with its plugin manager. Its package names the server's version.
package org.bukkit.craftbukkit.v1_15_R1;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;

public class CraftServer implements Server {
	private final PluginManager pluginManager = new PluginManager();

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
