/*
 * Formats the player's seventh saved location as "X:<x7>, Y:<y7>, Z:<z7>, Dimension:<name>" from
 * the player-variables capability, and returns "" for a null entity. A missing capability makes
 * each of the four reads use a new default PlayerVariables, so defaults are shown rather than an
 * error.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValue7Procedure {

	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Only a key with the exact minecraft prefix is shortened:
		// "ResourceKey[minecraft:dimension / othermod:sky]" only loses its "]".
		return "X:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x7
				+ ", Y:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y7
				+ ", Z:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z7
				+ ", Dimension:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension7
						.replace("ResourceKey[minecraft:dimension / minecraft:", "").replace("]", "");
	}
}
