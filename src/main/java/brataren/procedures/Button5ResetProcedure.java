/*
 * Clears slot 5 in the player-variables capability: x5, y5 and z5 become 0.0, dimension5 becomes
 * the "null" marker, and then the player is told. Each field is set in its own ifPresent block
 * followed by syncPlayerVariables, so one reset sends four syncs. Without the capability nothing
 * is written, but the reset message is still sent.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button5ResetProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double xValue = 0.0;
		// Each lambda takes its value from a local, since a Java lambda may only capture
		// effectively final variables.
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.x5 = xValue;
			capability.syncPlayerVariables(entity);
		});
		double yValue = 0.0;
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y5 = yValue;
			capability.syncPlayerVariables(entity);
		});
		double zValue = 0.0;
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.z5 = zValue;
			capability.syncPlayerVariables(entity);
		});
		// This must be exactly "null", the marker Button5TeleportProcedure checks with equals for
		// its slot. Any other string would count as an active teleporter.
		String dimensionValue = "null";
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dimension5 = dimensionValue;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(("Teleporter 5 Reset.")), (false));
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
