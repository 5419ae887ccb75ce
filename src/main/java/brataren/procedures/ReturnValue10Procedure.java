/*
 * Formats x10, y10, z10 and dimension10 from the player-variables capability as "X:…, Y:…, Z:…,
 * Dimension:…". A null entity gives an empty string.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ReturnValue10Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Only the dimension is trimmed: the fixed key prefix and every ] are removed. So
		// "ResourceKey[minecraft:dimension / minecraft:the_nether]" shows as the_nether, while a
		// key in another namespace keeps the prefix and loses only its bracket. dimension10 must
		// be non-null because replace is called on it.
		return ("X:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).x10
				+ ", Y:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).y10
				+ ", Z:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).z10
				+ ", Dimension:"
				+ entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).dimension10
						.replace("ResourceKey[minecraft:dimension / minecraft:", "")
						.replace("]", ""));
	}
}
