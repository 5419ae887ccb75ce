// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a server level that runs scheduled block ticks and records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Logs particles instead of sending them, and schedules block ticks without the game's duplicate
 * check or priority.
 */
public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final List<Object[]> scheduledTicks = new ArrayList<>();
	private final RandomSource random = RandomSource.m_216327_();
	private long gameTime;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
		scheduledTicks.add(new Object[]{pos, block, gameTime + delay});
	}

	public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		events.add("particles " + type + " x" + count + " at " + x + " " + y + " " + z);
		// Returns the particle count, where the game returns how many players it reached.
		return count;
	}

	/**
	 * Runs the block ticks that are due, each only while its block is still there.
	 */
	public void tick() {
		gameTime++;
		List<Object[]> due = new ArrayList<>();
		scheduledTicks.removeIf(entry -> (long) entry[2] <= gameTime && due.add(entry));
		for (Object[] entry : due) {
			BlockPos pos = (BlockPos) entry[0];
			BlockState state = m_8055_(pos);
			if (state.m_60734_() == entry[1])
				state.m_60734_().m_213897_(state, this, pos, random);
		}
	}
}
