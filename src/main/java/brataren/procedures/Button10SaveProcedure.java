package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * Save procedure for slot 10.
 * 
 * What it does: saves the player's current position to teleporter slot 10
 * 
 * What is saved:
 * - the player's current X, Y and Z, rounded
 * - the name of the player's dimension
 * 
 * Limits:
 * - coordinates cannot be saved with the remote
 */
public class Button10SaveProcedure {
	/**
	 * Saves the entity's current block position and dimension into slot 10. The GUI is closed on
	 * both branches.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		
		// Check whether this is the remote; if so, saving is not allowed
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			// Save the X coordinate, rounded
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Math.round on a double gives a long, and halves round up. For example,
						// -3.5 becomes -3 and 3.5 becomes 4.
						capability.x10 = Math.round(entity.m_20185_());
						capability.syncPlayerVariables(entity);
					});
			
			// Save the Y coordinate, rounded
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.y10 = Math.round(entity.m_20186_());
						capability.syncPlayerVariables(entity);
					});
			
			// Save the Z coordinate, rounded
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.z10 = Math.round(entity.m_20189_());
						capability.syncPlayerVariables(entity);
					});
			
			// Save the dimension name
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Stores the string form of the level's resource key. It must differ from
						// "null" so that a saved slot can be told apart from a reset one.
						capability.dimension10 = "" + entity.m_9236_().m_46472_();
						capability.syncPlayerVariables(entity);
					});
			
			// Show the saved message
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 10."), false);
			
			// Close the GUI
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			// With the remote, show the error message
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You cannot save coordinates with teleporter remote."), false);
			
			// Close the GUI
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
