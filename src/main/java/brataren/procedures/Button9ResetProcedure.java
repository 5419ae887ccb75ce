/*
 * Clears slot 9 of the player's saved teleporter: x9, y9 and z9 become 0, and dimension9 becomes
 * the text "null", the empty marker that the teleport code tests before moving. Each field is set
 * and synced on its own, so one press causes four syncs. If the capability is absent, nothing
 * changes but the message still appears. Unlike saving, this does not check isRemote.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button9ResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.x9 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.y9 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.z9 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = "null";
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dimension9 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 9 Reset."), false);
		// The menu is closed on both sides, while the message above is sent only on the server.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
