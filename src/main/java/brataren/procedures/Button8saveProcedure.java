/*
 * Stores the entity's rounded position and current level key in slot 8 of its player variables. If
 * isRemote is true, saving is refused with a message instead. For a player, both paths end with a
 * chat message and a call to m_6915_.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button8saveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote == false) {
			{
				// Math.round returns a long that is widened back to double, so 12.7 is stored as
				// 13.0 and -4.5 as -4.0.
				double _setval = (Math.round(entity.m_20185_()));
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.x8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (Math.round(entity.m_20186_()));
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.y8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (Math.round(entity.m_20189_()));
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.z8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The key is stored as its string form so a teleport can compare it with "" + the
				// current key and strip it for an "execute in" command, e.g.
				// "ResourceKey[minecraft:dimension / minecraft:overworld]".
				String _setval = "" + entity.m_9236_().m_46472_();
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dimension8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 8."), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			// When isRemote is true, slot 8 keeps its previous values.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You cannot save coordinates with teleporter remote."), false);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
