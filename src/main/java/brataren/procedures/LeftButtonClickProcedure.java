/*
 * Steps a player's teleporter page counter back by one and reopens the teleporter screen for the
 * resulting page. The counter is pagenumber in the player-variables capability. execute first
 * lowers and syncs it, then closes the current menu, then reads it again. One of four MenuProvider
 * blocks then opens TeleporterMenu, Teleporter2Menu, Teleporter3Menu or Teleporter4Menu at the
 * given coordinates. Example: pagenumber 2 becomes 1 and Teleporter2Menu opens, while pagenumber 0
 * stays 0 and TeleporterMenu opens again.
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

public class LeftButtonClickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // The counter is lowered only when it is not 0, so a counter at 0 stays at 0. An entity
        // without the capability reads a fresh PlayerVariables default here and is left unchanged,
        // because ifPresent below does nothing for it.
        if (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber != 0) {
			// The new value is worked out outside the lambda because a lambda can only capture
			// effectively final locals.
			double newPageNumber = entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber - 1;
			entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			    capability.pagenumber = newPageNumber;
	    		    // syncPlayerVariables sits inside ifPresent, so it is skipped along with the
	    		    // write when the capability is absent.
	    		    capability.syncPlayerVariables(entity);
			});
		}
        if (entity instanceof Player player)
            player.m_6915_(); // close the current menu before opening the page's menu
        // Each check reads pagenumber again and so sees the lowered value. The checks compare
        // against the distinct values 0 to 3. A value outside them, such as 4 after stepping down
        // from 5, matches none and no screen opens.
        if (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 0) {
            // openScreen needs a ServerPlayer, so for any other entity only the page change and,
            // for a Player, the close take place.
            if (entity instanceof ServerPlayer _ent) {
                BlockPos _bpos = BlockPos.m_274561_(x, y, z);
                // The anonymous provider returns the literal text Teleporter from m_5446_ and
                // builds the menu in m_7208_. _bpos goes both to openScreen and into the menu's
                // buffer.
                NetworkHooks.openScreen(_ent, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Teleporter");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                        // A new buffer from Unpooled.buffer() is passed through m_130064_ with
                        // _bpos each time the menu is built.
                        return new TeleporterMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
                    }
                }, _bpos);
            }
        }
        // pagenumber 1 maps to Teleporter2Menu, with the same steps as the block above.
        if (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 1) {
            if (entity instanceof ServerPlayer _ent) {
                BlockPos _bpos = BlockPos.m_274561_(x, y, z);
                NetworkHooks.openScreen(_ent, new MenuProvider() {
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
        // pagenumber 2 maps to Teleporter3Menu.
        if (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 2) {
            if (entity instanceof ServerPlayer _ent) {
                BlockPos _bpos = BlockPos.m_274561_(x, y, z);
                NetworkHooks.openScreen(_ent, new MenuProvider() {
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
        // pagenumber 3 maps to Teleporter4Menu, the last page this method can open.
        if (entity.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new AdvancedTeleportersModVariables.PlayerVariables()).pagenumber == 3) {
            if (entity instanceof ServerPlayer _ent) {
                BlockPos _bpos = BlockPos.m_274561_(x, y, z);
                NetworkHooks.openScreen(_ent, new MenuProvider() {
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
