/*
 * Builds a label of "Tier:" followed by the player's LastClicked value, or returns an empty string
 * for a null entity.
 */
package brataren.procedures;

import net.minecraft.world.entity.Entity;

import brataren.network.AdvancedTeleportersModVariables;

public class ClickprocReturnValueProcedure {
	public static String execute(Entity entity) {
		String resultstr = "";
		if (entity == null)
			return "";
		resultstr = "";
		// LastClicked is a double, so 3 becomes "Tier:3.0", and removing ".0" leaves "Tier:3".
		resultstr = ("Tier:" + (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).LastClicked).replace(".0", "");
		return resultstr;
	}
}
