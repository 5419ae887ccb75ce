// Stand-in for Minecraft's net.minecraft.client.Minecraft: the single client, with its level, its copy of the player, the open screen and the entity models and renderers.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
	private final Map<ResourceKey<Level>, ClientLevel> levels = new HashMap<>();
	private MinecraftServer singleplayerServer;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public void m_91152_(Screen screen) {
		Screen old = f_91080_;
		f_91080_ = screen;
		if (old != null)
			old.m_7861_();
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	public MinecraftServer m_91092_() {
		return singleplayerServer;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	/**
	 * Host plumbing: the first player to join a server is this client's player.
	 */
	public void joinWorld(MinecraftServer server, ServerPlayer player) {
		if (singleplayerServer == server && f_91074_ != null)
			return;
		singleplayerServer = server;
		levels.clear();
		f_91080_ = null;
		f_91074_ = null;
		respawn(player);
	}

	/**
	 * As the game does on respawn and on a change of dimension: a fresh client player in the player's level.
	 */
	public void respawn(ServerPlayer player) {
		if (f_91074_ != null && !f_91074_.m_20148_().equals(player.m_20148_()))
			return;
		m_91152_(null);
		f_91073_ = levels.computeIfAbsent(player.m_9236_().m_46472_(), ClientLevel::new);
		f_91074_ = new LocalPlayer(f_91073_, player.m_7755_().getString(), player.m_20148_());
		f_91073_.m_7967_(f_91074_);
		mirror();
	}

	public void changeDimension(ServerPlayer player) {
		respawn(player);
	}

	/**
	 * After each server tick: the server player's position and inventory reach the client's copy.
	 */
	public void mirror() {
		ServerPlayer player = singleplayerServer == null || f_91074_ == null ? null : singleplayerServer.m_6846_().m_11259_(f_91074_.m_20148_());
		if (player == null)
			return;
		f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			f_91074_.m_150109_().m_6836_(i, player.m_150109_().m_8020_(i).m_41777_());
		f_91074_.m_150109_().f_35976_.set(0, player.m_150109_().f_35976_.get(0).m_41777_());
	}
}
