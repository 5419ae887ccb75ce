/*
 * Keeps a per-player set of saved values (twelve coordinate slots with dimension strings, four
 * state strings, a page number, a last-clicked value and a flag) and mirrors it from server to
 * client. A capability is registered at startup and attached to every non-fake player entity. Its
 * values are written to and read back from NBT when the player is saved and loaded. The same NBT
 * form is sent as a network message whenever a player logs in, respawns or changes dimension. On
 * death or dimension return, the old player's values are copied into the new player entity. On
 * receipt, the client copies every value into its own player's capability.
 */
package brataren.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import brataren.AdvancedTeleportersMod;

/**
 * Subscribed on the mod event bus, which is where the common setup and capability registration
 * events below are posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AdvancedTeleportersModVariables {
	/**
	 * Registers the sync message with the mod's channel, passing the encoder, the buffer-reading
	 * constructor and the handler. This must run before any syncPlayerVariables call can send the
	 * message.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		AdvancedTeleportersMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registering the type lets PLAYER_VARIABLES_CAPABILITY, obtained from a token, resolve to a
	 * usable capability.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * With no bus given, these handlers are subscribed on the Forge game bus, which posts the
	 * player events below.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * Pushes the player's stored values to that player's client. If the capability is absent,
		 * a fresh default PlayerVariables is sent instead. syncPlayerVariables sends nothing
		 * unless the entity is a ServerPlayer.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Same sync as on login, so a respawned player's client sees the values carried over by
		 * clonePlayer.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Same sync again, after a dimension change replaces the client's player.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Runs when a player entity is replaced, whether after death or after returning from a
		 * dimension such as the End. Without this copy, the new entity would start with default
		 * values.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original player's capabilities are only reachable while it is alive
			event.getOriginal().revive();
			// If either capability is missing, orElse supplies a throwaway default. Values copied
			// from it are defaults, and values copied into it are lost.
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// Every field of PlayerVariables is copied one by one. A field added to that class
			// also needs a line here, in writeNBT, in readNBT and in the sync handler, or it will
			// reset on respawn, on reload or on the client.
			clone.x1 = original.x1;
			clone.y1 = original.y1;
			clone.z1 = original.z1;
			clone.state1 = original.state1;
			clone.dimension1 = original.dimension1;
			clone.x2 = original.x2;
			clone.y2 = original.y2;
			clone.z2 = original.z2;
			clone.state2 = original.state2;
			clone.dimension2 = original.dimension2;
			clone.pagenumber = original.pagenumber;
			clone.x3 = original.x3;
			clone.y3 = original.y3;
			clone.z3 = original.z3;
			clone.state3 = original.state3;
			clone.dimension3 = original.dimension3;
			clone.x4 = original.x4;
			clone.y4 = original.y4;
			clone.z4 = original.z4;
			clone.state4 = original.state4;
			clone.dimension4 = original.dimension4;
			clone.LastClicked = original.LastClicked;
			clone.x5 = original.x5;
			clone.y5 = original.y5;
			clone.z5 = original.z5;
			clone.dimension5 = original.dimension5;
			clone.x6 = original.x6;
			clone.y6 = original.y6;
			clone.z6 = original.z6;
			clone.dimension6 = original.dimension6;
			clone.x7 = original.x7;
			clone.y7 = original.y7;
			clone.z7 = original.z7;
			clone.dimension7 = original.dimension7;
			clone.x8 = original.x8;
			clone.y8 = original.y8;
			clone.z8 = original.z8;
			clone.dimension8 = original.dimension8;
			clone.x9 = original.x9;
			clone.y9 = original.y9;
			clone.z9 = original.z9;
			clone.dimension9 = original.dimension9;
			clone.x10 = original.x10;
			clone.y10 = original.y10;
			clone.z10 = original.z10;
			clone.dimension10 = original.dimension10;
			clone.x11 = original.x11;
			clone.y11 = original.y11;
			clone.z11 = original.z11;
			clone.dimension11 = original.dimension11;
			clone.x12 = original.x12;
			clone.y12 = original.y12;
			clone.z12 = original.z12;
			clone.dimension12 = original.dimension12;
			clone.isRemote = original.isRemote;
			if (!event.isWasDeath()) {
			}
		}
	}

	/**
	 * The shared handle compared against in getCapability and used for every lookup in this file.
	 * It only becomes usable once the capability has been registered.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Attached to each player entity. It owns that player's single PlayerVariables object and
	 * handles its saving and loading.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// FakePlayer instances get no capability, so lookups on them fall back to the default
			// objects used with orElse. The resource key identifies this data in the entity's
			// saved capabilities, so changing it would orphan existing saves.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("advanced_teleporters", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Created once per attached player and never replaced. Later updates, such as the client
		 * sync, must mutate this object's fields instead of swapping it out.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Wraps the same playerVariables object, so every capability lookup returns that one
		 * instance.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability type gets an empty optional, which makes callers' orElse
			// fallbacks apply.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			// Called when the entity is saved; the result is what deserializeNBT later receives.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Plain public fields with no validation. Slots 1 to 12 each hold x, y, z doubles and a
	 * dimension string, and slots 1 to 4 also have a state string.
	 */
	public static class PlayerVariables {
		public double x1 = 0;
		public double y1 = 0;
		public double z1 = 0;
		/**
		 * The state default is a two-character string of quote marks, not an empty string.
		 */
		public String state1 = "\"\"";
		/**
		 * The default is the four-letter text "null", not a Java null, so a fresh instance holds
		 * no null strings.
		 */
		public String dimension1 = "null";
		public double x2 = 0;
		public double y2 = 0;
		public double z2 = 0;
		public String state2 = "\"\"";
		public String dimension2 = "null";
		public double pagenumber = 0;
		public double x3 = 0;
		public double y3 = 0;
		public double z3 = 0;
		public String state3 = "\"\"";
		public String dimension3 = "null";
		public double x4 = 0;
		public double y4 = 0;
		public double z4 = 0;
		public String state4 = "\"\"";
		public String dimension4 = "null";
		public double LastClicked = 0;
		public double x5 = 0;
		public double y5 = 0;
		public double z5 = 0;
		public String dimension5 = "null";
		public double x6 = 0;
		public double y6 = 0;
		public double z6 = 0;
		public String dimension6 = "null";
		public double x7 = 0;
		public double y7 = 0;
		public double z7 = 0;
		public String dimension7 = "null";
		public double x8 = 0;
		public double y8 = 0;
		public double z8 = 0;
		public String dimension8 = "null";
		public double x9 = 0;
		public double y9 = 0;
		public double z9 = 0;
		public String dimension9 = "null";
		public double x10 = 0;
		public double y10 = 0;
		public double z10 = 0;
		public String dimension10 = "null";
		public double x11 = 0;
		public double y11 = 0;
		public double z11 = 0;
		public String dimension11 = "null";
		public double x12 = 0;
		public double y12 = 0;
		public double z12 = 0;
		public String dimension12 = "null";
		public boolean isRemote = false;

		/**
		 * Does nothing for entities that are not ServerPlayer, including client-side players. The
		 * message holds a reference to this instance, and its values are read when the message is
		 * encoded.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				AdvancedTeleportersMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Each key matches its field name. readNBT must use the same keys, and these keys are also
		 * what gets stored with the player, so renaming one makes previously saved values
		 * unreadable under the new name.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("x1", x1);
			nbt.m_128347_("y1", y1);
			nbt.m_128347_("z1", z1);
			nbt.m_128359_("state1", state1);
			nbt.m_128359_("dimension1", dimension1);
			nbt.m_128347_("x2", x2);
			nbt.m_128347_("y2", y2);
			nbt.m_128347_("z2", z2);
			nbt.m_128359_("state2", state2);
			nbt.m_128359_("dimension2", dimension2);
			nbt.m_128347_("pagenumber", pagenumber);
			nbt.m_128347_("x3", x3);
			nbt.m_128347_("y3", y3);
			nbt.m_128347_("z3", z3);
			nbt.m_128359_("state3", state3);
			nbt.m_128359_("dimension3", dimension3);
			nbt.m_128347_("x4", x4);
			nbt.m_128347_("y4", y4);
			nbt.m_128347_("z4", z4);
			nbt.m_128359_("state4", state4);
			nbt.m_128359_("dimension4", dimension4);
			nbt.m_128347_("LastClicked", LastClicked);
			nbt.m_128347_("x5", x5);
			nbt.m_128347_("y5", y5);
			nbt.m_128347_("z5", z5);
			nbt.m_128359_("dimension5", dimension5);
			nbt.m_128347_("x6", x6);
			nbt.m_128347_("y6", y6);
			nbt.m_128347_("z6", z6);
			nbt.m_128359_("dimension6", dimension6);
			nbt.m_128347_("x7", x7);
			nbt.m_128347_("y7", y7);
			nbt.m_128347_("z7", z7);
			nbt.m_128359_("dimension7", dimension7);
			nbt.m_128347_("x8", x8);
			nbt.m_128347_("y8", y8);
			nbt.m_128347_("z8", z8);
			nbt.m_128359_("dimension8", dimension8);
			nbt.m_128347_("x9", x9);
			nbt.m_128347_("y9", y9);
			nbt.m_128347_("z9", z9);
			nbt.m_128359_("dimension9", dimension9);
			nbt.m_128347_("x10", x10);
			nbt.m_128347_("y10", y10);
			nbt.m_128347_("z10", z10);
			nbt.m_128359_("dimension10", dimension10);
			nbt.m_128347_("x11", x11);
			nbt.m_128347_("y11", y11);
			nbt.m_128347_("z11", z11);
			nbt.m_128359_("dimension11", dimension11);
			nbt.m_128347_("x12", x12);
			nbt.m_128347_("y12", y12);
			nbt.m_128347_("z12", z12);
			nbt.m_128359_("dimension12", dimension12);
			// isRemote is the only boolean and uses its own write call; every other value is
			// either a double or a string.
			nbt.m_128379_("isRemote", isRemote);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast assumes a CompoundTag such as writeNBT produces. Any other tag type throws
			// ClassCastException here.
			CompoundTag nbt = (CompoundTag) tag;
			x1 = nbt.m_128459_("x1");
			y1 = nbt.m_128459_("y1");
			z1 = nbt.m_128459_("z1");
			state1 = nbt.m_128461_("state1");
			dimension1 = nbt.m_128461_("dimension1");
			x2 = nbt.m_128459_("x2");
			y2 = nbt.m_128459_("y2");
			z2 = nbt.m_128459_("z2");
			state2 = nbt.m_128461_("state2");
			dimension2 = nbt.m_128461_("dimension2");
			pagenumber = nbt.m_128459_("pagenumber");
			x3 = nbt.m_128459_("x3");
			y3 = nbt.m_128459_("y3");
			z3 = nbt.m_128459_("z3");
			state3 = nbt.m_128461_("state3");
			dimension3 = nbt.m_128461_("dimension3");
			x4 = nbt.m_128459_("x4");
			y4 = nbt.m_128459_("y4");
			z4 = nbt.m_128459_("z4");
			state4 = nbt.m_128461_("state4");
			dimension4 = nbt.m_128461_("dimension4");
			LastClicked = nbt.m_128459_("LastClicked");
			x5 = nbt.m_128459_("x5");
			y5 = nbt.m_128459_("y5");
			z5 = nbt.m_128459_("z5");
			dimension5 = nbt.m_128461_("dimension5");
			x6 = nbt.m_128459_("x6");
			y6 = nbt.m_128459_("y6");
			z6 = nbt.m_128459_("z6");
			dimension6 = nbt.m_128461_("dimension6");
			x7 = nbt.m_128459_("x7");
			y7 = nbt.m_128459_("y7");
			z7 = nbt.m_128459_("z7");
			dimension7 = nbt.m_128461_("dimension7");
			x8 = nbt.m_128459_("x8");
			y8 = nbt.m_128459_("y8");
			z8 = nbt.m_128459_("z8");
			dimension8 = nbt.m_128461_("dimension8");
			x9 = nbt.m_128459_("x9");
			y9 = nbt.m_128459_("y9");
			z9 = nbt.m_128459_("z9");
			dimension9 = nbt.m_128461_("dimension9");
			x10 = nbt.m_128459_("x10");
			y10 = nbt.m_128459_("y10");
			z10 = nbt.m_128459_("z10");
			dimension10 = nbt.m_128461_("dimension10");
			x11 = nbt.m_128459_("x11");
			y11 = nbt.m_128459_("y11");
			z11 = nbt.m_128459_("z11");
			dimension11 = nbt.m_128461_("dimension11");
			x12 = nbt.m_128459_("x12");
			y12 = nbt.m_128459_("y12");
			z12 = nbt.m_128459_("z12");
			dimension12 = nbt.m_128461_("dimension12");
			isRemote = nbt.m_128471_("isRemote");
		}
	}

	/**
	 * Network message carrying one PlayerVariables snapshot, encoded as a single compound tag
	 * built by writeNBT.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Decoding constructor: a new PlayerVariables is filled from the compound tag read from
		 * the buffer, so the receiver never shares an object with the sender.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		/**
		 * Sending constructor: keeps the live capability object itself. Values changed after this
		 * point but before encoding are the ones that get sent.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * The cast is valid because writeNBT always returns a CompoundTag.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * Applies a received snapshot on the receiving thread's main game loop via enqueueWork.
		 * Values are copied only when the reception side is not the server, so a copy sent to a
		 * server is ignored.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Looks up the capability through the client's Minecraft instance. If it is
					// absent, the values land in a discarded default object. Fields are copied
					// into the existing object because the provider holds it in a final field.
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					variables.x1 = message.data.x1;
					variables.y1 = message.data.y1;
					variables.z1 = message.data.z1;
					variables.state1 = message.data.state1;
					variables.dimension1 = message.data.dimension1;
					variables.x2 = message.data.x2;
					variables.y2 = message.data.y2;
					variables.z2 = message.data.z2;
					variables.state2 = message.data.state2;
					variables.dimension2 = message.data.dimension2;
					variables.pagenumber = message.data.pagenumber;
					variables.x3 = message.data.x3;
					variables.y3 = message.data.y3;
					variables.z3 = message.data.z3;
					variables.state3 = message.data.state3;
					variables.dimension3 = message.data.dimension3;
					variables.x4 = message.data.x4;
					variables.y4 = message.data.y4;
					variables.z4 = message.data.z4;
					variables.state4 = message.data.state4;
					variables.dimension4 = message.data.dimension4;
					variables.LastClicked = message.data.LastClicked;
					variables.x5 = message.data.x5;
					variables.y5 = message.data.y5;
					variables.z5 = message.data.z5;
					variables.dimension5 = message.data.dimension5;
					variables.x6 = message.data.x6;
					variables.y6 = message.data.y6;
					variables.z6 = message.data.z6;
					variables.dimension6 = message.data.dimension6;
					variables.x7 = message.data.x7;
					variables.y7 = message.data.y7;
					variables.z7 = message.data.z7;
					variables.dimension7 = message.data.dimension7;
					variables.x8 = message.data.x8;
					variables.y8 = message.data.y8;
					variables.z8 = message.data.z8;
					variables.dimension8 = message.data.dimension8;
					variables.x9 = message.data.x9;
					variables.y9 = message.data.y9;
					variables.z9 = message.data.z9;
					variables.dimension9 = message.data.dimension9;
					variables.x10 = message.data.x10;
					variables.y10 = message.data.y10;
					variables.z10 = message.data.z10;
					variables.dimension10 = message.data.dimension10;
					variables.x11 = message.data.x11;
					variables.y11 = message.data.y11;
					variables.z11 = message.data.z11;
					variables.dimension11 = message.data.dimension11;
					variables.x12 = message.data.x12;
					variables.y12 = message.data.y12;
					variables.z12 = message.data.z12;
					variables.dimension12 = message.data.dimension12;
					variables.isRemote = message.data.isRemote;
				}
			});
			// The packet is marked handled immediately, while the copy itself runs later in the
			// queued task.
			context.setPacketHandled(true);
		}
	}
}
