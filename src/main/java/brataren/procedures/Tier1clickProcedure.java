/*
 * Stores isRemote=false and LastClicked=1 in the source entity's player-variables capability, then
 * opens the menu for the page already stored there. Each write is followed by its own sync, and
 * both finish before the page is read. Unlike RightButtonClickProcedure, the page number is never
 * changed here, so pages 0 to 3 reopen TeleporterMenu, Teleporter2Menu, Teleporter3Menu or
 * Teleporter4Menu as they are.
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

public class Tier1clickProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		// With no source entity there is nothing to record or show a screen to, so the call
		// returns before any capability write.
		if (sourceentity == null)
			return;
		{
			boolean _setval = false;
			// ifPresent makes both writes no-ops for an entity without the capability; the page
			// checks then read a fresh PlayerVariables each time, so the menu opened is whatever
			// page that default holds.
			sourceentity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.isRemote = _setval;
				capability.syncPlayerVariables(sourceentity);
			});
		}
		{
			double _setval = 1;
			// syncPlayerVariables runs once per write, twice in all before any menu opens.
			sourceentity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.LastClicked = _setval;
				capability.syncPlayerVariables(sourceentity);
			});
		}
		// A page outside 0 to 3 matches none of the four checks and no screen opens, though the
		// two writes above still happen; a client-side call also opens nothing because only a
		// ServerPlayer passes.
		if ((sourceentity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 0) {
			if (sourceentity instanceof ServerPlayer serverPlayer) {
				// The pos from m_274561_ is both the openScreen extra-data position and the value
				// written into the menu buffer.
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Teleporter");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The clicked mob's position is written into the buffer so the menu is
						// tied to this teleporter.
						return new TeleporterMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
					}
				}, pos);
			}
		}
		// Page 1 opens Teleporter2Menu; the literal text returned by m_5446_ and the menu class
		// both step with the page number.
		if ((sourceentity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 1) {
			if (sourceentity instanceof ServerPlayer serverPlayer) {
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
		if ((sourceentity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 2) {
			if (sourceentity instanceof ServerPlayer serverPlayer) {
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
		if ((sourceentity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 3) {
			if (sourceentity instanceof ServerPlayer serverPlayer) {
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
