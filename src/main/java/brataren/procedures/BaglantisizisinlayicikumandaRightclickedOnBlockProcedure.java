package brataren.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModItems;

/**
 * Procedure for right-clicking a block with the unconnected remote.
 * 
 * What it does:
 * 1. Checks that the right-clicked block is a teleporter
 * 2. Checks that the player's main hand holds the unconnected remote
 * 3. Takes the old remote and gives the player a new connected remote
 * 4. Plays a sound as feedback
 */
public class BaglantisizisinlayicikumandaRightclickedOnBlockProcedure {
	/**
	 * Runs only when the clicked block is one of the four teleporter tiers and the main hand holds
	 * the unconnected remote. A non-living entity is checked against the empty stack, so it never
	 * matches.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		
		// Check that the clicked block is a teleporter (TIER_1 to TIER_4)
		if (((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_1.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_2.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_3.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == AdvancedTeleportersModBlocks.TIER_4.get())
				&& (AdvancedTeleportersModItems.BAGLANTISIZISINLAYICIKUMANDA.get() == (entity instanceof LivingEntity _entGetArmor
						? _entGetArmor.m_21205_()
						: ItemStack.f_41583_).m_41720_())) {
			// Show the connected message
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Teleporter remote control connected."), false);
			
			// Remove one unconnected remote from the player's inventory
			if (entity instanceof Player _player) {
				// Only the item type is compared, so any one unconnected remote in the inventory
				// is removed, not necessarily the stack in hand. At most one item is removed.
				ItemStack _stktoremove = new ItemStack(AdvancedTeleportersModItems.BAGLANTISIZISINLAYICIKUMANDA.get());
				(_player.m_150109_()).m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			
			// Give the player the connected remote
			if (entity instanceof Player _player) {
				// The connected remote is handed over even if the removal found nothing.
				// giveItemToPlayer drops the stack at the player when the inventory is full.
				ItemStack _setstack = (new ItemStack(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get())).m_41777_();
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			
			// Play the enchanting table sound as feedback
			if (world instanceof Level _level) {
				// The server broadcasts the sound to nearby players. The client branch plays it
				// locally only, so the feedback is heard on either side.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.enchantment_table.use")), SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.enchantment_table.use")), SoundSource.BLOCKS, 1, 1, false);
				}
			}
		}
	}
}
