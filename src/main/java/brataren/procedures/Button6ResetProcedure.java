/*
 * Clears teleporter slot 6 in the entity's player capability by zeroing its three coordinates and
 * writing the "null" dimension marker, then confirms in chat and closes the open screen.
 */
package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

public class Button6ResetProcedure {
    /**
     * Unlike saving, this does not check isRemote, so a reset also works from the remote. If the
     * entity has no capability, each ifPresent does nothing, yet the confirmation is still shown.
     */
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        {
            double _setval = 0;
            // Each field is set in its own ifPresent and synced right after, so one reset triggers
            // four syncs.
            entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.x6 = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            double _setval = 0;
            entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.y6 = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            double _setval = 0;
            entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.z6 = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            // The literal "null" is the empty-slot marker that teleporting tests with equals, so
            // the spelling must match exactly.
            String _setval = "null";
            entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.dimension6 = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
            _player.m_5661_(Component.m_237113_("Teleporter 6 Reset."), (false));
        if (entity instanceof Player _player)
            _player.m_6915_();
    }
}
