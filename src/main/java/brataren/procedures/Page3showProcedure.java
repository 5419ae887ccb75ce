/*
 * Decides whether the third page's entry is shown: true only when pagenumber is 2 and LastClicked
 * is at least 3.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class Page3showProcedure {
	/**
	 * The && short-circuits, so LastClicked is read only once the page matches. A null entity
	 * gives false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 2)
				&& (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).LastClicked >= 3));
	}
}
