/*
 * Stores the entity's rounded position and its dimension into teleporter slot 4 of the
 * player-variables capability, syncing after each field. When isRemote is set, nothing is stored
 * and the player is only told that coordinates cannot be saved with the remote.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button4SaveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the capability is absent, a fresh PlayerVariables supplies isRemote; the ifPresent
		// writes below then do nothing, yet the saved message is still sent.
		if (!(entity
				.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			{
				// Math.round gives a whole number stored as a double. For example, 12.6 becomes
				// 13.0 and -3.5 becomes -3.0, because halves round up.
				double _setval = Math.round(entity.m_20185_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.x4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.round(entity.m_20186_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.y4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.round(entity.m_20189_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.z4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The dimension is kept as the key's string form, which is the same "" + key text
				// that a teleport compares with the current dimension and strips down to an
				// "execute in" argument.
				String _setval = "" + entity.m_9236_().m_46472_();
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dimension4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("Coordinates are saved to Teleporter 4.")), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("You cannot save coordinates with teleporter remote.")), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
