// Stand-in for the Bukkit API.
package org.bukkit.block.data;

public enum BlockData {
	AIR, STONE, CHEST
}
