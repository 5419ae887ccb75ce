/*
 * Clears slot 8 of the entity's player variables by setting x8, y8 and z8 to 0 and dimension8 to
 * the string "null", the same marker the slot-7 teleport checks for an empty slot. A player then
 * gets a confirmation message and m_6915_ is called.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button8ResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// Each field is set and synced in its own ifPresent, so syncPlayerVariables runs four
			// times. Without the capability nothing is written, but the message is still sent.
			double _setval = 0;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.x8 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.y8 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.z8 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = "null";
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dimension8 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 8 Reset."), false);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
