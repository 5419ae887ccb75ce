/*
 * Reports the player's isRemote flag. It returns false for a null entity, or the default
 * PlayerVariables value when the capability is absent.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class IsRemoteSignalProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).isRemote) {
			return true;
		} else {
			return false;
		}
	}
}
