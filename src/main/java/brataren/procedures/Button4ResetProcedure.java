/*
 * Clears teleporter slot 4 in the entity's player-variables capability by setting x4, y4 and z4 to
 * 0 and dimension4 to the text "null", then tells the player "Teleporter 4 Reset.".
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button4ResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			// Each field is written and synced in its own ifPresent, so one reset sends four
			// syncs. Without the capability nothing changes, but the message still goes out.
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.x4 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.y4 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.z4 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The text "null", not a Java null, is the empty-slot marker that the teleport
			// procedures test with equals("null"), as Button3TeleportProcedure does for its slot.
			String _setval = "null";
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dimension4 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(("Teleporter 4 Reset.")), false);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
