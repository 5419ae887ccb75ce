/*
 * Formats x11, y11, z11 and dimension11 from the player-variables capability into a single "X:…,
 * Y:…, Z:…, Dimension:…" line. A null entity returns "".
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValue11Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The dimension string has the prefix "ResourceKey[minecraft:dimension / minecraft:" and
		// every ] removed, so a stored overworld key displays as overworld. Keys outside that
		// namespace keep the prefix. replace needs dimension11 to be non-null.
		return ("X:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).x11
				+ ", Y:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).y11
				+ ", Z:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).z11
				+ ", Dimension:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).dimension11
						.replace("ResourceKey[minecraft:dimension / minecraft:", "")
						.replace("]", ""));
	}
}
