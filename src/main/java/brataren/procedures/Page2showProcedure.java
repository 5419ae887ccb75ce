/*
 * Decides whether the second page's entry is shown: true only when pagenumber is 1 and LastClicked
 * is at least 2.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class Page2showProcedure {
	/**
	 * Without the capability, both fields are read from a new PlayerVariables default. A null
	 * entity returns false before any read.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 1)
				&& (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).LastClicked >= 2));
	}
}
