/*
 * Formats the first saved location as "X:<x1>, Y:<y1>, Z:<z1>, Dimension:<name>" using the x1, y1,
 * z1 and dimension1 fields of the player-variables capability, or "" for a null entity. Without
 * the capability, each read falls back to a fresh PlayerVariables and its default fields.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValueProcedure {

	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The dimension string is shortened by removing the vanilla key prefix and "]":
		// "ResourceKey[minecraft:dimension / minecraft:the_nether]" gives "the_nether".
		return "X:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).x1
				+ ", Y:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).y1
				+ ", Z:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).z1
				+ ", Dimension:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).dimension1
						.replace("ResourceKey[minecraft:dimension / minecraft:", "").replace("]", "");
	}
}
