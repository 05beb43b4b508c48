// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	static Server server;

	public static Server getServer(){
		return server;
	}
	public static BukkitScheduler getScheduler(){
		return server.getScheduler();
	}
	public static List<Player> getOnlinePlayers(){
		return server.players;
	}
	/**
	 * This reaches only the console; Bukkit also messages players.
	 */
	public static void broadcastMessage(String message){
		server.console.sendMessage(message);
	}
}
