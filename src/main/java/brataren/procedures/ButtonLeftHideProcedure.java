/*
 * Decides whether the left page button shows: true for any pagenumber other than 0, false on page
 * 0 or for a null entity.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ButtonLeftHideProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber != 0) {
			return true;
		}
		return false;
	}
}
