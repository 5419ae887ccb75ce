/*
 * Formats x12, y12, z12 and dimension12 from the player-variables capability as "X:…, Y:…, Z:…,
 * Dimension:…", or returns "" for a null entity.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValue12Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Coordinates are appended as stored. Only dimension12 is trimmed, with the prefix and all
		// ] removed: "ResourceKey[minecraft:dimension / minecraft:the_end]" becomes the_end.
		// Another namespace keeps the full prefix. dimension12 must not be null since replace is
		// called on it.
		return ("X:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).x12
				+ ", Y:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).y12
				+ ", Z:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).z12
				+ ", Dimension:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).dimension12
						.replace("ResourceKey[minecraft:dimension / minecraft:", "")
						.replace("]", ""));
	}
}
