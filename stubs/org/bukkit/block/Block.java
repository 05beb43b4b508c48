// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.Inventory;

public class Block {
	private BlockData data;
	Inventory inventory;

	public Block(BlockData data){
		setBlockData(data);
	}
	public BlockData getBlockData(){
		return data;
	}
	public void setBlockData(BlockData data){
		this.data = data;
		inventory = data == BlockData.CHEST ? new Inventory() : null;
	}
	public BlockState getState(){
		return data == BlockData.CHEST ? new Chest(this) : new BlockState();
	}
}
