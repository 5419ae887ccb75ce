/*
 * Saves the entity's rounded position and dimension into teleporter slot 3 of its player
 * capability, unless the capability's isRemote flag is set, in which case saving is refused. In
 * both cases a player is sent a chat line on the server side and its menu is closed.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button3SaveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			{
				// Math.round returns a long, stored here as a whole double, and ties round upward:
				// x = -12.6 becomes -13.0 and x = -12.5 becomes -12.0.
				double _setval = Math.round(entity.m_20185_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.x3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.round(entity.m_20186_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.y3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.round(entity.m_20189_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.z3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The dimension key is kept as its printed text, e.g.
				// "ResourceKey[minecraft:dimension / minecraft:overworld]". The teleport code
				// compares this form with the current level and strips it for "execute in".
				String _setval = ("" + entity.m_9236_().m_46472_());
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dimension3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 3."), false);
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
