// Stand-in for CraftBukkit 1.15's CraftPlayer.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.craftbukkit.entity.CraftPlayerBase;

public class CraftPlayer extends CraftPlayerBase {
}
