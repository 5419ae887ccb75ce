/*
 * Stores the entity's rounded position and its dimension key string into slot 5 of the
 * player-variables capability, and refuses when isRemote is true. Each field is written and synced
 * in its own ifPresent block before the confirmation message.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button5SaveProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// While the remote is in use nothing is written, so the slot keeps its old values.
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote == true) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("You cannot save coordinates with teleporter remote.")), (false));
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			// Math.round returns a long that is widened back to double, and halves round up: 12.5
			// becomes 13.0 and -7.5 becomes -7.0.
			double xCoordinate = Math.round(entity.m_20185_());
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.x5 = xCoordinate;
				capability.syncPlayerVariables(entity);
			});
			// y is rounded too, so a player standing at 63.5 stores 64.0.
			double yCoordinate = Math.round(entity.m_20186_());
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.y5 = yCoordinate;
				capability.syncPlayerVariables(entity);
			});
			double zCoordinate = Math.round(entity.m_20189_());
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.z5 = zCoordinate;
				capability.syncPlayerVariables(entity);
			});
			// This is stored as the key's string form, such as "ResourceKey[minecraft:dimension /
			// minecraft:overworld]". Button5TeleportProcedure compares against this exact format
			// and strips the wrapper for cross-dimension teleports.
			String dimension = "" + entity.m_9236_().m_46472_();
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dimension5 = dimension;
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("Coordinates are saved to Teleporter 5.")), (false));
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
