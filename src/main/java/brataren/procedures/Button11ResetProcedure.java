package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * Reset procedure for slot 11.
 * 
 * What it does: clears the coordinates and dimension saved in slot 11
 */
public class Button11ResetProcedure {
	/**
	 * Same as the slot 10 reset but writes x11, y11, z11 and dimension11. Keep the "null" marker
	 * text identical across slots.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		
		// Reset the X coordinate to 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// One sync is sent per field. Without the capability nothing changes, yet the reset
			// message still shows.
			capability.x11 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// Reset the Y coordinate to 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y11 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// Reset the Z coordinate to 0
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.z11 = 0;
			capability.syncPlayerVariables(entity);
		});
		
		// Reset the dimension to "null"
		entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dimension11 = "null";
			capability.syncPlayerVariables(entity);
		});
		
		// Show the reset message
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Teleporter 11 Reset."), false);
		
		// Close the GUI
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
