// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: the server's player; closing its menu closes the client's screen, and it can change level.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	@Override
	public void m_6915_() {
		Minecraft client = Minecraft.m_91087_();
		if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(m_20148_()))
			client.f_91074_.clientSideCloseContainer();
		super.m_6915_();
	}

	/**
	 * Moves the player, into another level when it differs, as the teleport command does.
	 */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
		// Yaw and pitch are ignored here; Minecraft turns the player to them.
		ServerLevel from = m_284548_();
		if (level != from) {
			from.removeEntity(this);
			setLevel(level);
			m_6034_(x, y, z);
			level.m_7967_(this);
			Minecraft.m_91087_().changeDimension(this);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
		} else {
			m_6034_(x, y, z);
		}
	}

	@Override
	public MinecraftServer m_20194_() {
		return server;
	}
}
