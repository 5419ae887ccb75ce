// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: a player's use of items and blocks, and breaking blocks, as the game orders them.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	private final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (stack.m_41619_())
			return InteractionResult.PASS;
		return stack.m_41720_().m_7203_(level, player, hand).m_19089_();
	}

	/**
	 * The block's use comes first unless the player sneaks with an item in hand; then the item's useOn.
	 */
	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		BlockPos pos = hit.m_82425_();
		BlockState state = level.m_8055_(pos);
		boolean handsEmpty = player.m_21205_().m_41619_() && player.m_21120_(InteractionHand.OFF_HAND).m_41619_();
		if (!(player.m_6144_() && !handsEmpty)) {
			InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
			if (result.m_19077_())
				return result;
		}
		if (stack.m_41619_())
			return InteractionResult.PASS;
		return stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
	}

	public boolean m_9280_(BlockPos pos) {
		BlockState state = player.m_9236_().m_8055_(pos);
		// Only the block's onDestroyedByPlayer runs here; Minecraft also fires the break event and
		// drops items.
		return state.m_60734_().onDestroyedByPlayer(state, player.m_9236_(), pos, player, true, FluidState.EMPTY);
	}
}
