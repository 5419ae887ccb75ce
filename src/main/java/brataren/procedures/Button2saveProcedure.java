/*
 * Saves the entity's rounded position and its dimension as slot-2 teleporter data in the
 * player-variables capability, syncing after each field, then confirms in chat. When isRemote is
 * true it refuses with a message instead, so this save works only with isRemote false.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button2saveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// isRemote is read with a fallback to a default PlayerVariables when the capability is
		// missing.
		if (!((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote)) {
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Math.round rounds halves upward, so x 12.5 saves as 13 and -7.5 as -7. y and z
				// use the same rule.
				capability.x2 = Math.round(entity.m_20185_());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.y2 = Math.round(entity.m_20186_());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.z2 = Math.round(entity.m_20189_());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Stored as the string form of the level key, the same text teleport code builds
				// from the current level when testing for the same dimension.
				capability.dimension2 = "" + entity.m_9236_().m_46472_();
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 2."), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			// Refused saves change no capability field.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You cannot save coordinates with teleporter remote."), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
