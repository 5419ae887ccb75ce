/*
 * A teleporter tier block that, once placed, checks its mob every tick through
 * CheckFixMobTier2Procedure and opens the teleporter screen through ClickprocProcedure when used.
 * The tick chain starts in the placement override and continues only because each scheduled tick
 * books the next one.
 */
package brataren.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import brataren.procedures.CheckFixMobTier2Procedure;
import brataren.procedures.ClickprocProcedure;

public class Tier2Block extends Block {
	public Tier2Block() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).m_60955_());
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// The first check runs on the next tick; every tick then schedules the one after it.
		world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		// The procedure takes plain int coordinates, so the position is split here.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		CheckFixMobTier2Procedure.execute(world, x, y, z);
		// Booking the next tick after the check keeps the chain alive; without it the check would
		// run only once.
		world.m_186460_(pos, this, 1);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The parent result is ignored, so every use reports SUCCESS on whichever side calls it.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		ClickprocProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}
}
