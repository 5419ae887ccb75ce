/*
 * Builds "X:<x2>, Y:<y2>, Z:<z2>, Dimension:<name>" from the second set of saved fields in the
 * player-variables capability, and "" for a null entity. Each of the four capability lookups falls
 * back to a new default PlayerVariables when the capability is missing, so defaults are printed.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class Returnvalue2Procedure {

	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// A key from another namespace keeps its prefix: "ResourceKey[minecraft:dimension /
		// othermod:sky]" becomes "ResourceKey[minecraft:dimension / othermod:sky".
		return "X:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x2
				+ ", Y:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y2
				+ ", Z:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z2
				+ ", Dimension:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension2
						.replace("ResourceKey[minecraft:dimension / minecraft:", "").replace("]", "");
	}
}
