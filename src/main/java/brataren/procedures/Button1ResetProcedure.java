/*
 * Resets slot 1 in the entity's player-variables capability, then shows the player a message and
 * calls m_6915_ on them. Each of the four fields is written in its own ifPresent lambda, and each
 * lambda calls syncPlayerVariables, so one reset syncs four times.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * This clears slot 1 back to its unset state: coordinates 0 and the dimension sentinel "null".
 */
public class Button1ResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the entity has no such capability, every ifPresent below is skipped and no field
		// changes, but a Player still gets the message and the m_6915_ call.
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.x1 = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y1 = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.z1 = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dimension1 = "null";
			capability.syncPlayerVariables(entity);
		});
		// The message is sent only when m_5776_ on the player's level is false. The m_6915_ call
		// after it runs for any Player either way.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 1 Reset."), false);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
