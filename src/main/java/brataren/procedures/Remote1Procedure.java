/*
 * Returns true only when isRemote is false, pagenumber is 0 and LastClicked is at least 1, all
 * read from the player-variables capability.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class Remote1Procedure {
	/**
	 * The && chain short-circuits, so a true isRemote returns false without reading the page
	 * fields. A null entity gives false, and an absent capability uses a new PlayerVariables
	 * default.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((!(entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).isRemote)
				&& (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 0))
				&& (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).LastClicked >= 1));
	}
}
