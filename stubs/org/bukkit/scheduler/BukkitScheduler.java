// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Integer, Runnable> tasks = new TreeMap<Integer, Runnable>();
	// Each task's next tick and period, 0 to run once
	private final Map<Integer, long[]> times = new HashMap<Integer, long[]>();
	private long currentTick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		int id = times.size() + 1;
		tasks.put(id, task);
		times.put(id, new long[]{currentTick + delay, period});
		return id;
	}
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}
	public void cancelTask(int id){
		tasks.remove(id);
	}
	/**
	 * The clock advances only through explicit calls, unlike Bukkit's server-driven ticks.
	 */
	public void tick(){
		currentTick++;
		for(Integer id : new ArrayList<Integer>(tasks.keySet())){
			long[] time = times.get(id);
			if(time[0] <= currentTick){
				tasks.get(id).run();
				time[0] += time[1];
				if(time[1] <= 0){
					tasks.remove(id);
				}
			}
		}
	}
}
