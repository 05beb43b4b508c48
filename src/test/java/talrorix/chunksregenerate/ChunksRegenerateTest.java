/*
 * Drives the plugin through the stub server: each test builds a server, which loads and enables
 * the plugin named in plugin.yml, records console and broadcast text with colour codes stripped,
 * places one player, then dispatches commands and advances the scheduler by hand.
 */
package talrorix.chunksregenerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ChunksRegenerateTest {
	private final List<String> replies = new ArrayList<String>();
	private final World world = new World();

	private Server startServer() throws Exception {
		Server server = new Server();
		// Drops each section sign and the code character after it, so replies compare as plain
		// text.
		server.console = message -> replies.add(message.replaceAll("\u00a7.", ""));
		server.players.add(new Player("Steve", new Location(world, 320, 64, -480)));
		return server;
	}
	private void tick(Server server, int ticks){
		for(int i = 0; i < ticks; i++){
			server.getScheduler().tick();
		}
	}
	@Test
	public void startReplacesAChunkNearThePlayerWithAFarOne() throws Exception {
		Server server = startServer();
		server.dispatchCommand("/chunksregenerate start 1");
		// This is just over one 20-tick second, enough for the first regeneration with a 1-second
		// interval.
		tick(server, 21);
		List<String> copiedFrom = new ArrayList<String>();
		// Steve stands in chunk (20, -30)
		for(int x = 17; x < 23; x++){
			for(int z = -33; z < -27; z++){
				// Every stub chunk's chest names its own coordinates in slot 0, so a mismatch
				// shows that chunk's contents came from elsewhere.
				String item = ((Chest) world.getChunkAt(x, z).getBlock(8, 10, 8).getState()).getInventory().getItem(0).type;
				if(!item.equals(x + "," + z)){
					copiedFrom.add(item);
				}
			}
		}
		assertEquals(1, copiedFrom.size());
		// The source chunk's x must lie at least 500000 chunks from the player's chunk x of 20.
		assertTrue(Math.abs(Integer.parseInt(copiedFrom.get(0).split(",")[0]) - 20) >= 500000);
		assertEquals("A chunk was regenerated near player Steve", replies.get(1));
	}
	@Test
	public void repliesToEachUseAndStopEndsTheChallenge() throws Exception {
		Server server = startServer();
		for(String args : new String[]{"stop", "start x", "start 1", "start 2", "stop", "start"}){
			server.dispatchCommand("chunksregenerate:chunksregenerate " + args);
		}
		// Ticking after stop checks that no regeneration message follows the last reply.
		tick(server, 40);
		assertEquals(Arrays.asList("Challenge not started!", "Invalid number!", "Challenge started!", "Challenge is already started!", "Challenge stopped.", "Invalid Usage. Please try:", "/chunksregenerate start <seconds between>", "/chunksregenerate stop"), replies);
	}
}
