// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
	private final Chunk chunk;

	public Location(World world, double x, double y, double z){
		// This keeps only the chunk, unlike Bukkit's Location.
		chunk = world.getChunkAt((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
	}
	public Chunk getChunk(){
		return chunk;
	}
}
