/*
 * Clears teleporter slot 7 in the entity's player-variables capability. The coordinates become 0
 * and dimension7 becomes the text "null", the same sentinel Button6TeleportProcedure treats as an
 * unsaved slot. A player is then told and its menu closed.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button7ResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each field is set in its own ifPresent call and synced straight after, so four syncs go
		// out. Without a capability no field changes, but the message below still shows.
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.x7 = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y7 = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.z7 = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dimension7 = "null";
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 7 Reset."), false);
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
