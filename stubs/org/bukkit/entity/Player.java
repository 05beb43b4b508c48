// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Player {
	private final String name;
	private final Location location;

	public Player(String name, Location location){
		this.name = name;
		// The location is fixed, so players here never move.
		this.location = location;
	}
	public String getName(){
		return name;
	}
	public Location getLocation(){
		return location;
	}
	public World getWorld(){
		return location.getChunk().getWorld();
	}
}
