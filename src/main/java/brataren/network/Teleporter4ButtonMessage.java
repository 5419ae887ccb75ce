/*
 * Carries a button press from the page-4 teleporter screen to the server as four ints: a button id
 * and an x, y, z. registerMessage passes the encoder, the decoding constructor and the handler to
 * AdvancedTeleportersMod.addNetworkMessage during common setup. On receipt, handler queues a task
 * on the network context, and that task calls handleButtonAction. handleButtonAction picks one
 * procedure by id and passes it the sender, the sender's Level and the coordinates. Teleport and
 * page-turn procedures get the coordinates; save and reset procedures get only the player.
 */
package brataren.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import brataren.AdvancedTeleportersMod;
import brataren.procedures.Button10ResetProcedure;
import brataren.procedures.Button10SaveProcedure;
import brataren.procedures.Button10TeleportProcedure;
import brataren.procedures.Button11ResetProcedure;
import brataren.procedures.Button11SaveProcedure;
import brataren.procedures.Button11TeleportProcedure;
import brataren.procedures.Button12ResetProcedure;
import brataren.procedures.Button12SaveProcedure;
import brataren.procedures.Button12TeleportProcedure;
import brataren.procedures.LeftButtonClickProcedure;
import brataren.procedures.RightButtonClickProcedure;

/**
 * Sent by the page 4 teleporter screen when one of its buttons is pressed. On this page the rows
 * are teleporters 10, 11 and 12.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Teleporter4ButtonMessage {
	/**
	 * All four fields are fixed at construction, and these four ints in this order are the whole
	 * wire format.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decodes a received message. The reads must stay in the same order as the writes in buffer:
	 * if buttonID and x were swapped, id 3 sent with x = 100 would arrive as id 100.
	 */
	public Teleporter4ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	/**
	 * Values are not range-checked here, so any int id is sent and only handleButtonAction filters
	 * it.
	 */
	public Teleporter4ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Writes four 4-byte ints, 16 bytes per message, in the order the decoding constructor reads
	 * them.
	 */
	public static void buffer(Teleporter4ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Teleporter4ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender lookup and the button action run inside enqueueWork rather than on the
		// network thread, so the procedures work with the world and the player from the game
		// thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// The message is marked handled at once, before the queued task has run.
		context.setPacketHandled(true);
	}

	/**
	 * The ids follow the screen's buttons: 0, 3 and 8 teleport, 2, 4 and 9 save, 1, 5 and 10
	 * reset the first, second and third row, and 6 and 7 turn the page left and right.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The Level is read from the sender once and shared by every procedure that takes a world.
		// Each id matches at most one of the checks below, and an id outside 0 to 10 matches none,
		// so nothing happens.
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			Button10TeleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			Button10ResetProcedure.execute(entity);
		}
		if (buttonID == 2) {
			Button10SaveProcedure.execute(entity);
		}
		if (buttonID == 3) {
			Button11TeleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			Button11SaveProcedure.execute(entity);
		}
		if (buttonID == 5) {
			Button11ResetProcedure.execute(entity);
		}
		// Ids 6 and 7 call the same page-turn procedures as the page-1 message; only the row
		// procedures differ between the pages.
		if (buttonID == 6) {
			LeftButtonClickProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			RightButtonClickProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			Button12TeleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			Button12SaveProcedure.execute(entity);
		}
		if (buttonID == 10) {
			Button12ResetProcedure.execute(entity);
		}
	}

	/**
	 * Runs on the mod event bus during common setup and registers this message's encoder, decoder
	 * and handler together.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		AdvancedTeleportersMod.addNetworkMessage(Teleporter4ButtonMessage.class, Teleporter4ButtonMessage::buffer, Teleporter4ButtonMessage::new, Teleporter4ButtonMessage::handler);
	}
}
