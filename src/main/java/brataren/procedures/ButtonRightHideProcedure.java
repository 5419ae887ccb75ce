/*
 * Decides whether the right page button shows: true for any pagenumber other than 3, false on page
 * 3 or for a null entity.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ButtonRightHideProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber != 3) {
			return true;
		}
		return false;
	}
}
