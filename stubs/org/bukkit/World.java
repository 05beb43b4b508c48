// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
	private final Map<String, Chunk> chunks = new HashMap<String, Chunk>();

	public Chunk getChunkAt(int x, int z){
		// Chunks are made on first request and kept forever; real worlds unload them.
		return chunks.computeIfAbsent(x + "," + z, key -> new Chunk(this, x, z));
	}
}
