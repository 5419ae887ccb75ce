/*
 * Formats x4, y4, z4 and dimension4 from the player-variables capability into "X:…, Y:…, Z:…,
 * Dimension:…". A null entity returns "".
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValue4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Without the capability, every field comes from a new PlayerVariables default. dimension4
		// has the prefix and all ] removed, for example "ResourceKey[minecraft:dimension /
		// minecraft:overworld]" becomes overworld. Other namespaces keep the prefix, and a null
		// dimension4 would fail at replace.
		return ("X:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).x4
				+ ", Y:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).y4
				+ ", Z:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).z4
				+ ", Dimension:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).dimension4
						.replace("ResourceKey[minecraft:dimension / minecraft:", "")
						.replace("]", ""));
	}
}
