// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Block block;
	private final Inventory snapshot = new Inventory();

	Chest(Block block){
		this.block = block;
		for(int i = 0; i < snapshot.getSize(); i++){
			snapshot.setItem(i, block.inventory.getItem(i));
		}
	}
	public Inventory getInventory(){
		return block.inventory;
	}
	public Inventory getSnapshotInventory(){
		return snapshot;
	}
	public void update(){
		// Writes back even if the block stopped being a chest; Bukkit's update returns false then.
		block.inventory = snapshot;
	}
}
