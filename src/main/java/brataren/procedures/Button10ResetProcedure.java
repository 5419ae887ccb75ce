package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * Reset procedure for slot 10.
 * 
 * What it does: clears the coordinates and dimension saved in slot 10
 * 
 * What is reset:
 * - x10, y10, z10: coordinates reset to 0
 * - dimension10: dimension reset to "null"
 */
public class Button10ResetProcedure {
	/**
	 * Clears slot 10 back to the same values as a slot that was never saved. The dimension is the
	 * literal text "null", not a null reference, so readers compare against that string.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		
		// Reset the X coordinate to 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Each field is written and synced in its own capability lookup, so one reset sends
			// four sync calls. An entity without the capability is left unchanged but still gets
			// the message and the GUI closes.
			capability.x10 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// Reset the Y coordinate to 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y10 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// Reset the Z coordinate to 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.z10 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// Reset the dimension to "null"
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dimension10 = "null";
			capability.syncPlayerVariables(entity);
		});
		
		// Show the reset message
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 10 Reset."), false);
		
		// Close the GUI
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
