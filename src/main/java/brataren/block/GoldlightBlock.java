package brataren.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GoldlightBlock extends Block {
	public GoldlightBlock() {
		// Full light level 15, no collision box and no occlusion, so it can sit inside the frame.
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f).m_60953_(s -> 15).m_60910_().m_60955_());
	}
}
