// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
	/**
	 * There are always 27 slots, whatever the holder.
	 */
	private final ItemStack[] items = new ItemStack[27];

	public int getSize(){
		return items.length;
	}
	public ItemStack getItem(int index){
		return items[index];
	}
	public void setItem(int index, ItemStack item){
		items[index] = item;
	}
}
