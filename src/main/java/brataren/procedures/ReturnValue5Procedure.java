/*
 * Formats x5, y5, z5 and dimension5 from the player-variables capability as "X:…, Y:…, Z:…,
 * Dimension:…", or returns "" for a null entity.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValue5Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each field is read through its own getCapability call, with a new PlayerVariables
		// default when the capability is absent. dimension5 loses the prefix and every ], so a
		// the_end key shows as the_end. Other namespaces keep the prefix, and dimension5 must not
		// be null.
		return ("X:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).x5
				+ ", Y:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).y5
				+ ", Z:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).z5
				+ ", Dimension:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).dimension5
						.replace("ResourceKey[minecraft:dimension / minecraft:", "")
						.replace("]", ""));
	}
}
