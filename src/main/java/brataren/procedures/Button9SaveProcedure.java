/*
 * Stores the player's current position, rounded to whole numbers, and their dimension into slot 9
 * of their capability, unless the isRemote flag is set, in which case it refuses with a message.
 * Each value is written and synced separately, and the menu is closed on both paths.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button9SaveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Saving is refused while isRemote is set; Button9ResetProcedure has no such check.
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			{
				// Math.round returns a long that is stored back as a double: an X of 120.6 becomes
				// 121.0, and -35.5 becomes -35.0 because halves round toward positive infinity.
				double _setval = Math.round(entity.m_20185_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.x9 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.round(entity.m_20186_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.y9 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.round(entity.m_20189_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.z9 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// This saves the dimension key's string form, e.g.
				// "ResourceKey[minecraft:dimension / minecraft:the_nether]"; the slot 8 teleport
				// code compares and trims exactly this format, so changing it here breaks that
				// matching.
				String _setval = "" + entity.m_9236_().m_46472_();
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dimension9 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 9."), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You cannot save coordinates with teleporter remote."), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
