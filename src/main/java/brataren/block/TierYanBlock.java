package brataren.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import brataren.procedures.ClickprocProcedure;

/**
 * The side block of a teleporter. It opens the teleporter screen like the tier blocks but keeps
 * no mob of its own, so it needs no tick.
 */
public class TierYanBlock extends Block {
	public TierYanBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).m_60955_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Runs on both client and server with the world of the side that handled the click. The
		// result of super is ignored.
		ClickprocProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}
}
