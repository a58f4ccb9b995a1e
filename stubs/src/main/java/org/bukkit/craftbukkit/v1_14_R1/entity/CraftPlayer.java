// Stand-in for CraftBukkit 1.14's CraftPlayer.
package org.bukkit.craftbukkit.v1_14_R1.entity;

import org.bukkit.craftbukkit.entity.CraftPlayerBase;

public class CraftPlayer extends CraftPlayerBase {
}
