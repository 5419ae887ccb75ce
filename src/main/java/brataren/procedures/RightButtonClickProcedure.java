/*
 * Moves a player's teleporter page forward and opens the menu for the new page. The page number
 * lives in the player-variables capability: it is raised by one unless it is already 3, synced,
 * and then read again, so the menu choice sees the raised value. Pages 0 to 3 map to
 * TeleporterMenu, Teleporter2Menu, Teleporter3Menu and Teleporter4Menu, each opened only for a
 * ServerPlayer through NetworkHooks.openScreen with the x, y, z block position as extra data.
 * Tier1clickProcedure opens the same four menus without changing the page.
 */
package brataren.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

import brataren.network.AdvancedTeleportersModVariables;
import brataren.world.inventory.Teleporter2Menu;
import brataren.world.inventory.Teleporter3Menu;
import brataren.world.inventory.Teleporter4Menu;
import brataren.world.inventory.TeleporterMenu;

public class RightButtonClickProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The cap at 3 makes the last page sticky: 1 becomes 2 and opens Teleporter3Menu, while 3
		// stays 3 and reopens Teleporter4Menu. Since only 3 stops the increase, a stored 4 would
		// become 5 and match no menu below.
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber != 3) {
			{
				// _setval is computed before ifPresent; when the capability is missing it is the
				// fallback's page plus one and is never stored.
				double _setval = (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber + 1;
				entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.pagenumber = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
		// m_6915_ runs for any Player, server or client, before a new screen is opened;
		// non-players skip it.
		if (entity instanceof Player _player)
			_player.m_6915_();
		// The four checks are separate ifs, but the page is not changed between them, so at most
		// one screen opens per call.
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 0) {
			if (entity instanceof ServerPlayer serverPlayer) {
				// BlockPos.m_274561_ turns the double coordinates into the block position handed
				// to both openScreen and the menu buffer.
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Teleporter");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// A fresh unpooled buffer is created per menu, holding only pos, which the
						// TeleporterMenu constructor receives as its extra data.
						return new TeleporterMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
					}
				}, pos);
			}
		}
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 1) {
			if (entity instanceof ServerPlayer serverPlayer) {
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Teleporter2");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new Teleporter2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
					}
				}, pos);
			}
		}
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 2) {
			if (entity instanceof ServerPlayer serverPlayer) {
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Teleporter3");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new Teleporter3Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
					}
				}, pos);
			}
		}
		if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 3) {
			if (entity instanceof ServerPlayer serverPlayer) {
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Teleporter4");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new Teleporter4Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
					}
				}, pos);
			}
		}
	}
}
