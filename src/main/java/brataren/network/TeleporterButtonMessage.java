/*
 * Carries a button press from the page-1 teleporter screen to the server as a button id plus x, y,
 * z, all ints. The layout and flow match the page-4 message. buffer and the decoding constructor
 * must agree on field order. handler defers the work through enqueueWork, and handleButtonAction
 * turns the id into one call on the slot 1, 2 or 3 procedures or on the shared page-turn
 * procedures. registerMessage connects the three parts through
 * AdvancedTeleportersMod.addNetworkMessage during common setup.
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
import brataren.procedures.Button1ResetProcedure;
import brataren.procedures.Button1SaveProcedure;
import brataren.procedures.Button1teleportProcedure;
import brataren.procedures.Button2resetProcedure;
import brataren.procedures.Button2saveProcedure;
import brataren.procedures.Button2teleportProcedure;
import brataren.procedures.Button3ResetProcedure;
import brataren.procedures.Button3SaveProcedure;
import brataren.procedures.Button3TeleportProcedure;
import brataren.procedures.LeftButtonClickProcedure;
import brataren.procedures.RightButtonClickProcedure;

/**
 * Sent by the page 1 teleporter screen when one of its buttons is pressed. On this page the rows
 * are teleporters 1, 2 and 3.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TeleporterButtonMessage {
	/**
	 * These four fields are set only by the constructors and are sent as four ints in this exact
	 * order.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads must mirror buffer: buttonID first, then x, y, z. Any reordering shifts every value
	 * one field over.
	 */
	public TeleporterButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	/**
	 * No checks are made, so an id the screen never uses still travels and is then ignored by
	 * handleButtonAction.
	 */
	public TeleporterButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Each message is 16 bytes, four 4-byte ints, written in the order the decoding constructor
	 * expects.
	 */
	public static void buffer(TeleporterButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(TeleporterButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Deferring through enqueueWork keeps the lookup of the sender and every procedure call on
		// the game thread, not the network thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// The message is flagged handled immediately, before the queued task runs.
		context.setPacketHandled(true);
	}

	/**
	 * The ids follow the screen's buttons: 0, 3 and 8 teleport, 2, 4 and 9 save, 1, 5 and 10
	 * reset the first, second and third row, and 6 and 7 turn the page left and right.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// One Level is read from the sender and passed to each teleport and page-turn procedure.
		// Ids are matched one by one, so at most one procedure runs, and an id outside 0 to 10
		// runs none.
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			Button1teleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			Button1ResetProcedure.execute(entity);
		}
		if (buttonID == 2) {
			Button1SaveProcedure.execute(entity);
		}
		if (buttonID == 3) {
			Button2teleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			Button2saveProcedure.execute(entity);
		}
		if (buttonID == 5) {
			Button2resetProcedure.execute(entity);
		}
		// Page turning, ids 6 and 7, is shared with the page-4 message.
		if (buttonID == 6) {
			LeftButtonClickProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			RightButtonClickProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			Button3TeleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			Button3SaveProcedure.execute(entity);
		}
		if (buttonID == 10) {
			Button3ResetProcedure.execute(entity);
		}
	}

	/**
	 * Subscribed on the mod bus, so registration happens at common setup through
	 * AdvancedTeleportersMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		AdvancedTeleportersMod.addNetworkMessage(TeleporterButtonMessage.class, TeleporterButtonMessage::buffer, TeleporterButtonMessage::new, TeleporterButtonMessage::handler);
	}
}
