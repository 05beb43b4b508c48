// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public class Chunk {
	private final World world;
	private final int x;
	private final int z;
	private final Block[] blocks = new Block[16 * 256 * 16];

	Chunk(World world, int x, int z){
		this.world = world;
		this.x = x;
		this.z = z;
		int height = 40 + Math.floorMod(x * 7 + z * 3, 30);
		for(int i = 0; i < blocks.length; i++){
			blocks[i] = new Block(i / 256 < height ? BlockData.STONE : BlockData.AIR);
		}
		// Unlike real generation, every chunk gets a chest labelled with its coordinates.
		Block chest = getBlock(8, 10, 8);
		chest.setBlockData(BlockData.CHEST);
		((Chest) chest.getState()).getInventory().setItem(0, new ItemStack(x + "," + z));
	}
	public int getX(){
		return x;
	}
	public int getZ(){
		return z;
	}
	public World getWorld(){
		return world;
	}
	public Block getBlock(int x, int y, int z){
		return blocks[(y * 16 + z) * 16 + x];
	}
}
