// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: the context a message handler gets; server work waits for the next server tick, client work runs at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final NetworkDirection direction;
		private final ServerPlayer sender;

		public Context(NetworkDirection direction, ServerPlayer sender) {
			this.direction = direction;
			this.sender = sender;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		public ServerPlayer getSender() {
			return sender;
		}

		public void enqueueWork(Runnable work) {
			if (direction == NetworkDirection.PLAY_TO_SERVER)
				sender.m_20194_().execute(work);
			else
				work.run();
		}

		/**
		 * Does nothing here; Forge records it.
		 */
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
