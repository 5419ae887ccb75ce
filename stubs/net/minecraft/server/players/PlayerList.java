// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players on the server, joining, leaving, respawning, and messages to all of them.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public ServerPlayer m_11259_(UUID uuid) {
		for (ServerPlayer player : players)
			if (player.m_20148_().equals(uuid))
				return player;
		return null;
	}

	public void m_240416_(Component message, boolean overlay) {
		for (ServerPlayer player : new ArrayList<>(players))
			player.m_5661_(message, overlay);
	}

	/**
	 * Host plumbing: the player joins its level, the first one to join gets the client, and the login event follows.
	 */
	public void login(ServerPlayer player) {
		players.add(player);
		player.m_284548_().m_7967_(player);
		Minecraft.m_91087_().joinWorld(server, player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/**
	 * Host plumbing: the player leaves; its capabilities go with it.
	 */
	public void logout(ServerPlayer player) {
		players.remove(player);
		player.m_284548_().removeEntity(player);
		player.invalidateCaps();
	}

	/**
	 * A new player object replaces the old one at the overworld spawn; Forge's Clone event copies what mods keep, then the respawn event.
	 */
	public ServerPlayer m_11236_(ServerPlayer player, boolean keepEverything) {
		logout(player);
		ServerLevel level = server.m_129783_();
		ServerPlayer respawned = new ServerPlayer(server, level, player.m_7755_().getString());
		respawned.m_20084_(player.m_20148_());
		// Always 0, 64, 0 in the overworld here; Minecraft uses the respawn point or world spawn.
		respawned.m_6034_(0, 64, 0);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, !keepEverything));
		player.invalidateCaps();
		players.add(respawned);
		level.m_7967_(respawned);
		Minecraft.m_91087_().respawn(respawned);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned, false));
		return respawned;
	}
}
