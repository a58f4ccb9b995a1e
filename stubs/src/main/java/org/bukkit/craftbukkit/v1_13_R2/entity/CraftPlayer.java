// Stand-in for CraftBukkit 1.13's CraftPlayer.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import org.bukkit.craftbukkit.entity.CraftPlayerBase;

public class CraftPlayer extends CraftPlayerBase {
}
