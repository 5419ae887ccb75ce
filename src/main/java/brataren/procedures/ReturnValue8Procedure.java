/*
 * Builds the text "X:<x8>, Y:<y8>, Z:<z8>, Dimension:<name>" for the eighth saved location held in
 * the player-variables capability, giving "" for a null entity. The capability is looked up four
 * separate times, each falling back to a fresh PlayerVariables when absent, so missing data prints
 * defaults.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValue8Procedure {

	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Stripping "ResourceKey[minecraft:dimension / minecraft:" and then "]" turns
		// "ResourceKey[minecraft:dimension / minecraft:overworld]" into "overworld".
		return "X:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x8
				+ ", Y:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y8
				+ ", Z:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z8
				+ ", Dimension:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension8
						.replace("ResourceKey[minecraft:dimension / minecraft:", "").replace("]", "");
	}
}
