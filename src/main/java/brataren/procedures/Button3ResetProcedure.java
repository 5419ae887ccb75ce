/*
 * Clears teleporter slot 3 in the entity's player capability. x3, y3 and z3 become 0, and
 * dimension3 becomes the text "null", the same empty marker that the slot 2 teleport checks for. A
 * player is then sent a confirmation and its menu is closed.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button3ResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each field is written in its own ifPresent and synced at once, so one reset sends four
		// syncs. With no capability nothing changes, but the message still goes out.
		double _setval = 0;
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.x3 = _setval;
			capability.syncPlayerVariables(entity);
		});
		double _setval1 = 0;
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y3 = _setval1;
			capability.syncPlayerVariables(entity);
		});
		double _setval2 = 0;
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.z3 = _setval2;
			capability.syncPlayerVariables(entity);
		});
		String _setval3 = ("null");
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dimension3 = _setval3;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 3 Reset."), false);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
