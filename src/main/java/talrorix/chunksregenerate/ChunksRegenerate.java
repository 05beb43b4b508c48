/*
 * A Bukkit plugin that runs a repeating challenge. A command starts a timer, and on each run the
 * plugin picks a random online player and copies every block of a randomly chosen, very distant
 * chunk over a chunk near that player, carrying chest contents across. A second command cancels
 * the timer. The isStarted flag and the task id are shared between the start and stop branches.
 */
package talrorix.chunksregenerate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ChunksRegenerate extends JavaPlugin implements Listener{
	/**
	 * Scheduler id of the repeating task, kept so that stop can cancel it; it stays null until the
	 * first start.
	 */
	public Integer task;
	/**
	 * Set false on enable; blocks a second start from scheduling a duplicate repeating task.
	 */
	public Boolean isStarted;
	@Override
	public void onEnable(){
		isStarted = false;
	}
	public void regenerateChunk(Player p){
		Random r = new Random();
		ArrayList<Integer> ints = new ArrayList<Integer>();
		// Fills the list with the six offsets -3 through 2; the upper bound is exclusive.
		for(int i = -3; i<3; i++){
			ints.add(i);
		}
		Chunk playerChunk = p.getLocation().getChunk();
		Integer cx  = ints.get(r.nextInt(ints.size()));
		Integer cz = ints.get(r.nextInt(ints.size()));
		// For example, a drawn offset of -3 with a player chunk x of 10 gives target chunk x 7.
		cx = cx + playerChunk.getX();
		cz = cz + playerChunk.getZ();
		Chunk newChunk = grabChunk(playerChunk);
		Chunk toReplace = p.getWorld().getChunkAt(cx, cz);
		for(int x = 0; x<16; x++){
			for(int z=0; z<16; z++){
				// Copies layers 255 down to 1; layer 0 is left unchanged.
				for(int y=255; y>0; y--){
					Block newBlock = newChunk.getBlock(x, y, z);
					Block blockToReplace = toReplace.getBlock(x, y, z);
					if(newBlock.getState() instanceof Chest){
						final HashMap<Integer, ItemStack> contents = new HashMap<Integer, ItemStack>();
						// The source chest's items are read into the map before the destination
						// block is overwritten.
						final Chest c = ((Chest) newBlock.getState());
						for(int i = 0; i < c.getInventory().getSize(); i++){
							contents.put(i, c.getInventory().getItem(i));
						}
						blockToReplace.setBlockData(newBlock.getBlockData());
				        // Fill the copied chest one tick later, once its block state exists
				        Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
				            @Override
				            public void run(){
				                Chest c = ((Chest) blockToReplace.getState());
				                for(Integer i : contents.keySet()){
				                    // Writes go into the snapshot inventory, so they only reach
				                    // the world when update() is called below.
				                    c.getSnapshotInventory().setItem(i, contents.get(i));
				                }
				                c.update();
				            }
				        }, 1);
					}else{
						blockToReplace.setBlockData(newBlock.getBlockData());
					}
				}
			}
		}
	}
	// Picks a far-away chunk (500000 to 999999 chunks off in either direction) to copy from
	public Chunk grabChunk(Chunk c){
		Random r = new Random();
		ArrayList<Integer> ints = new ArrayList<Integer>();
		// Offsets cover -999999 to -500001 and 500000 to 999998, which are then added to the
		// source chunk's own coordinates.
		for(int i = -999999; i < -500000; i++){
			ints.add(i);
		}
		for(int i = 500000; i < 999999; i++){
			ints.add(i);
		}
		Integer x = ints.get(r.nextInt(ints.size()));
		Integer z = ints.get(r.nextInt(ints.size()));
		return c.getWorld().getChunkAt(c.getX()+x, c.getZ()+z);
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			if((args.length == 2 || args.length == 1) && (label.equalsIgnoreCase("chunksregenerate") || label.equalsIgnoreCase("chunksregenerate:chunksregenerate"))){
				if(args[0].equalsIgnoreCase("start") && args.length == 2){
					if(isStarted == false){
						// If parsing fails, time stays 0, so the check below skips starting.
						Integer time = 0;
						try{
							time = Integer.valueOf(args[1]);
						}catch(NumberFormatException exc){
							sender.sendMessage(ChatColor.RED+"Invalid number!");
						}
						if(!(time == 0)){
							isStarted = true;
							// Bukkit counts in ticks at 20 per second, so "start 5" gives a
							// 100-tick first delay and period.
							task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){

								@Override
								public void run() {
									// Without this guard, nextInt(0) would throw when nobody is
									// online.
									if(!(Bukkit.getOnlinePlayers().size() == 0)){
										ArrayList<Player> players = new ArrayList<Player>();
										for(Player p : Bukkit.getOnlinePlayers()){
											players.add(p);
										}
										Random r = new Random();
										Player p = players.get(r.nextInt(players.size()));
										regenerateChunk(p);
										Bukkit.broadcastMessage(ChatColor.GREEN+"A chunk was regenerated near player "+ChatColor.GOLD+ChatColor.BOLD+p.getName());
									}
								}
								
							}, time*20, time*20);
							sender.sendMessage(ChatColor.GREEN+"Challenge started!");
						}
					}else if(isStarted == true){
						sender.sendMessage(ChatColor.RED+"Challenge is already started!");
					}
				}else if (args[0].equalsIgnoreCase("stop")){
					if(isStarted == true){
						isStarted = false;
						if(!(task == null)){
							Bukkit.getScheduler().cancelTask(task);
						}
						sender.sendMessage(ChatColor.GREEN+"Challenge stopped.");
					}else if(isStarted == false){
						sender.sendMessage(ChatColor.RED+"Challenge not started!");
					}
				}else if((!args[0].equalsIgnoreCase("start") || args.length != 2) && !args[0].equalsIgnoreCase("stop")){
					sender.sendMessage(ChatColor.RED+"Invalid Usage. Please try:");
					sender.sendMessage(ChatColor.GREEN+"/chunksregenerate start <seconds between>");
					sender.sendMessage(ChatColor.GREEN+"/chunksregenerate stop");
				}
			}else if(args.length != 1 && args.length != 2){
				sender.sendMessage(ChatColor.RED+"Invalid Usage. Please try:");
				sender.sendMessage(ChatColor.GREEN+"/chunksregenerate start <seconds between>");
				sender.sendMessage(ChatColor.GREEN+"/chunksregenerate stop");
			}
			// Returning true keeps Bukkit from also printing the plugin.yml usage message.
			return true;
	}
}
