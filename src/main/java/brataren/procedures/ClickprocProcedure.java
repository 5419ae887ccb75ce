/*
 * Handles a player clicking a teleporter block directly. It clears the player's isRemote flag and
 * records in LastClicked which tier block (1 to 4) sits at the clicked position. It then either
 * broadcasts a "no host connection" message or opens the teleporter menu picked by the player's
 * pagenumber. Each change is written through the player variables capability and synced at once.
 * Other procedures read isRemote and LastClicked later.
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

import brataren.init.AdvancedTeleportersModBlocks;
import brataren.network.AdvancedTeleportersModVariables;
import brataren.world.inventory.Teleporter2Menu;
import brataren.world.inventory.Teleporter3Menu;
import brataren.world.inventory.Teleporter4Menu;
import brataren.world.inventory.TeleporterMenu;

public class ClickprocProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// A direct click always sets isRemote to false, telling this path apart from the
			// remote-control path that sets it to true.
			boolean _setval = false;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.isRemote = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// pagenumber is written back with its own current value, so the effect is the sync
			// call. When the capability is absent, the fallback object is read and ifPresent
			// writes nothing.
			double _setval = ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber);
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.pagenumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// A position holds one block, so at most one of these four checks matches. Other blocks,
		// including TIER_YAN, leave LastClicked as it was.
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_1.get()) {
			double _setval = 1;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.LastClicked = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_2.get()) {
			double _setval = 2;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.LastClicked = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_3.get()) {
			double _setval = 3;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.LastClicked = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_4.get()) {
			double _setval = 4;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.LastClicked = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// TIER_YAN never sets LastClicked above, so this test sees the value from an earlier
		// click. Example: stored 0 gives the message, while stored 2 from a past TIER_2 click
		// falls through to the menus. Any other block always reaches the else branch.
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_YAN.get() && (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).LastClicked == 0) {
			// The message is sent only on the server side, and it goes to the whole server player
			// list, not just the clicking player.
			if (!world.m_5776_()) {
				if (world.m_7654_() != null)
					world.m_7654_().m_6846_().m_240416_(Component.m_237113_("There is no host connection."), false);
			}
		} else {
			// pagenumber chooses the menu: 0 opens TeleporterMenu, 1 Teleporter2Menu, 2
			// Teleporter3Menu and 3 Teleporter4Menu. Any other value, including a fraction, opens
			// nothing. Only a ServerPlayer gets a screen.
			if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 0) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					// The third argument gives the clicked position to the client's menu, while
					// the factory below builds the server's menu from the same position.
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("Teleporter");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// A fresh unpooled buffer holding only the block position is the extra
							// data the menu constructor receives.
							return new TeleporterMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 1) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("Teleporter2");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new Teleporter2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 2) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("Teleporter3");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new Teleporter3Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			if ((entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables())).pagenumber == 3) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("Teleporter4");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new Teleporter4Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		}
	}
}
