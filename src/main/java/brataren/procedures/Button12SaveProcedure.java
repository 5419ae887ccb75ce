package brataren.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * Save procedure for slot 12.
 * 
 * What it does: saves the player's current position to teleporter slot 12
 */
public class Button12SaveProcedure {
	/**
	 * Same as the slot 10 save but targets slot 12. The isRemote check uses a fresh default
	 * PlayerVariables when the capability is absent.
	 */
	public static void execute(Entity entity) {
		// With no entity, nothing is saved and the screen stays open.
		if (entity == null)
			return;
		
		// Check whether this is the remote; if so, saving is not allowed
		if (!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			// Save the X coordinate, rounded
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Rounds half up to a long. For example, 10.5 becomes 11 and -0.5 becomes
						// 0.
						capability.x12 = Math.round(entity.m_20185_());
						// Each field is synced on its own right after it is written.
						capability.syncPlayerVariables(entity);
					});
			
			// Save the Y coordinate, rounded
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// y is rounded here because the same-dimension tp in the teleport
						// procedure appends y12 without rounding it.
						capability.y12 = Math.round(entity.m_20186_());
						capability.syncPlayerVariables(entity);
					});
			
			// Save the Z coordinate, rounded
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Math.round rounds halves toward positive infinity. For example, -2.5
						// becomes -2 and 2.5 becomes 3.
						capability.z12 = Math.round(entity.m_20189_());
						capability.syncPlayerVariables(entity);
					});
			
			// Save the dimension name
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Keeps the key's string form, which is compared against the "null" reset
						// marker.
						capability.dimension12 = "" + entity.m_9236_().m_46472_();
						// In the nether this stores "ResourceKey[minecraft:dimension /
						// minecraft:the_nether]". The teleport procedure compares this exact text
						// and strips it down for "execute in".
						capability.syncPlayerVariables(entity);
					});
			
			// Show the saved message
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Coordinates are saved to Teleporter 12."), false);
			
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
