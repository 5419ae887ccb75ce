/*
 * Stores the entity's rounded position and current dimension key into teleporter slot 6 of its
 * player capability, syncing after each of the four fields, then confirms in chat and closes the
 * open screen. When the capability's isRemote flag is set, it saves nothing and tells the player
 * instead.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button6SaveProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // An entity without the capability is judged by a fresh PlayerVariables here, and the
        // ifPresent writes below then silently do nothing.
        if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
            {
                // Math.round returns a long that widens to double, so x 10.6 is stored as 11.0 and
                // -20.5 as -20.0. Stored coordinates are therefore always whole numbers.
                double _setval = Math.round(entity.m_20185_());
                entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.x6 = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            {
                double _setval = Math.round(entity.m_20186_());
                entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.y6 = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            {
                double _setval = Math.round(entity.m_20189_());
                entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.z6 = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            {
                // Concatenating with "" stores the key's toString form, such as
                // "ResourceKey[minecraft:dimension / minecraft:overworld]". Teleporting compares
                // against that form and strips it down to the bare dimension id.
                String _setval = "" + entity.m_9236_().m_46472_();
                entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.dimension6 = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 6."), (false));
            if (entity instanceof Player _player)
                _player.m_6915_();
        } else {
            // Saving through the remote is refused, and slot 6 keeps its previous values.
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(Component.m_237113_("You cannot save coordinates with teleporter remote."), (false));
            if (entity instanceof Player _player)
                _player.m_6915_();
        }
    }
}
