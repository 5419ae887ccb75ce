/*
 * Formats x3, y3, z3 and dimension3 from the player-variables capability as one "X:…, Y:…, Z:…,
 * Dimension:…" line. A null entity gives an empty string.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValue3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The two replace calls apply only to dimension3 and remove the prefix and every ], so a
		// stored the_nether key reads the_nether. A key in a different namespace keeps its prefix
		// but loses the bracket. dimension3 must be non-null.
		return ("X:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).x3
				+ ", Y:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).y3
				+ ", Z:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).z3
				+ ", Dimension:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).dimension3
						.replace("ResourceKey[minecraft:dimension / minecraft:", "")
						.replace("]", ""));
	}
}
