/*
 * Decides whether the fourth page's entry is shown: true only when pagenumber is 3 and LastClicked
 * is at least 4.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class Page4showProcedure {
	/**
	 * An absent capability falls back to a new PlayerVariables default for both fields. A null
	 * entity gives false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 3)
				&& (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).LastClicked >= 4));
	}
}
