/*
 * Decides whether the first page's entry is shown: true only when pagenumber is 0 and LastClicked
 * is at least 1.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class Page1showProcedure {
	/**
	 * Both values come from the player-variables capability, or from a new PlayerVariables default
	 * when it is absent. A null entity gives false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 0)
				&& (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).LastClicked >= 1));
	}
}
