// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: a loop-back channel; each message is encoded into bytes, decoded and handed to its handler on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Object[]> messages = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		for (Object[] registered : messages.values())
			if ((int) registered[0] == index)
				throw new IllegalArgumentException("Duplicate message id " + index + " on " + name);
		messages.put(messageType, new Object[]{index, encoder, decoder, messageConsumer});
	}

	/**
	 * From the client's player to its server player.
	 */
	public <M> void sendToServer(M message) {
		// Unlike Forge, which sends over the connection, this encodes, decodes and runs the
		// handler at once on the calling thread, as the server player with the client player's
		// UUID.
		Minecraft client = Minecraft.m_91087_();
		ServerPlayer sender = client.m_91092_().m_6846_().m_11259_(client.f_91074_.m_20148_());
		deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
	}

	/**
	 * To the player's client, when that player is the one this client plays.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		ServerPlayer player = target.player;
		Minecraft client = Minecraft.m_91087_();
		// Unlike Forge, a target other than this client's own player gets nothing.
		if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_()))
			deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	private <M> void deliver(M message, NetworkEvent.Context context) {
		Object[] registered = messages.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		((BiConsumer<M, FriendlyByteBuf>) registered[1]).accept(message, buffer);
		M decoded = ((Function<FriendlyByteBuf, M>) registered[2]).apply(buffer);
		((BiConsumer<M, Supplier<NetworkEvent.Context>>) registered[3]).accept(decoded, () -> context);
	}
}
