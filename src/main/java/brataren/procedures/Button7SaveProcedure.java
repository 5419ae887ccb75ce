/*
 * Saves the entity's current position, rounded to whole numbers, and its dimension into slot 7 of
 * the player-variables capability. When the capability's isRemote flag is set, saving is refused
 * and the player is told instead. Both outcomes close the player's menu.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button7SaveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// With no capability, isRemote is read from a new PlayerVariables, so that class's default
		// decides.
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You cannot save coordinates with teleporter remote."), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Math.round rounds half up, so x = -3.5 is stored as -3 and 12.5 as 13. Each
				// field is synced on its own.
				capability.x7 = Math.round(entity.m_20185_());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.y7 = Math.round(entity.m_20186_());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.z7 = Math.round(entity.m_20189_());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// The dimension key's text form is stored, e.g. "ResourceKey[minecraft:dimension /
				// minecraft:overworld]". Button6TeleportProcedure compares and trims exactly this
				// form, so changing it breaks the match.
				capability.dimension7 = "" + entity.m_9236_().m_46472_();
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 7."), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
