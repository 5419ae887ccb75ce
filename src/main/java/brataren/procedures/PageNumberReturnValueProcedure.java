/*
 * Builds the page label, one more than the zero-based pagenumber.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class PageNumberReturnValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// pagenumber is a double, so 2.0 gives "Page:3.0" and replace strips ".0", leaving
		// "Page:3".
		return ("Page:"
				+ (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber
				+ 1)).replace(".0", "");
	}
}
