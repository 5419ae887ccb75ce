/*
 * Carries a button press from the page 3 teleporter screen to the server as four ints: the button
 * id and a block position. The handler queues the work, then runs the matching teleport, save,
 * reset or page procedure for the sending player. The message registers itself at common setup
 * through addNetworkMessage, so its channel id depends on where that call falls among the other
 * messages.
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
import brataren.procedures.Button7ResetProcedure;
import brataren.procedures.Button7SaveProcedure;
import brataren.procedures.Button7TeleportProcedure;
import brataren.procedures.Button8ResetProcedure;
import brataren.procedures.Button8saveProcedure;
import brataren.procedures.Button8teleportProcedure;
import brataren.procedures.Button9ResetProcedure;
import brataren.procedures.Button9SaveProcedure;
import brataren.procedures.Button9TeleportProcedure;
import brataren.procedures.LeftButtonClickProcedure;
import brataren.procedures.RightButtonClickProcedure;

/**
 * Sent by the page 3 teleporter screen when one of its buttons is pressed. On this page the rows
 * are teleporters 7, 8 and 9.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Teleporter3ButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads in the same order that buffer writes: id, then x, y, z. Changing only one of the two
	 * orders would scramble the fields.
	 */
	public Teleporter3ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Teleporter3ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Writes four ints, 16 bytes, in the order the decoding constructor reads them.
	 */
	public static void buffer(Teleporter3ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Teleporter3ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is queued so the procedures run on the main game thread instead of the network
		// thread. The packet is marked handled at once, whether or not the queued work has run
		// yet.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The ids follow the screen's buttons: 0, 3 and 8 teleport, 2, 4 and 9 save, 1, 5 and 10
	 * reset the first, second and third row, and 6 and 7 turn the page left and right.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Each check is a separate if, but the ids are distinct, so at most one procedure runs and
		// an id outside 0 to 10 does nothing. Teleport and page buttons get the world and
		// position, while save and reset buttons get only the player. Row two has save at 4 and
		// reset at 5, the reverse of row one's reset at 1 and save at 2.
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			Button7TeleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			Button7ResetProcedure.execute(entity);
		}
		if (buttonID == 2) {
			Button7SaveProcedure.execute(entity);
		}
		if (buttonID == 3) {
			Button8teleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			Button8saveProcedure.execute(entity);
		}
		if (buttonID == 5) {
			Button8ResetProcedure.execute(entity);
		}
		if (buttonID == 6) {
			LeftButtonClickProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			RightButtonClickProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			Button9TeleportProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			Button9SaveProcedure.execute(entity);
		}
		if (buttonID == 10) {
			Button9ResetProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The buffer-reading constructor serves as the decoder, so decoding always follows its
		// read order.
		AdvancedTeleportersMod.addNetworkMessage(Teleporter3ButtonMessage.class, Teleporter3ButtonMessage::buffer, Teleporter3ButtonMessage::new, Teleporter3ButtonMessage::handler);
	}
}
