// Stand-in for a Minecraft server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	public final List<Player> players = new ArrayList<Player>();
	public CommandSender console = System.out::println;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Properties description = new Properties();
		// Parses plugin.yml as Java properties, not YAML, so only flat key: value lines such as
		// main are read.
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		Bukkit.server = this;
		plugin.onEnable();
	}
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	public void dispatchCommand(String line){
		// Every line goes to the single plugin whatever its first word, whereas Bukkit looks the
		// command up among registered commands.
		String[] words = line.replaceFirst("^/", "").trim().split(" +");
		plugin.onCommand(console, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		World world = new World();
		for(int i = 0; i < args.length; i++){
			server.players.add(new Player(args[i], new Location(world, i * 100, 64, i * 100)));
		}
		ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
		mainThread.scheduleAtFixedRate(server.scheduler::tick, 50, 50, TimeUnit.MILLISECONDS);
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			String line = input.nextLine();
			mainThread.execute(() -> server.dispatchCommand(line));
		}
		mainThread.shutdown();
	}
}
