// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class ItemStack {
	public final String type;

	public ItemStack(String type){
		this.type = type;
	}
}
