/*
 * A plain block with no behaviour; it has the tier blocks' properties except their no-occlusion
 * setting.
 */
package brataren.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class IsinlayiciTemeliBlock extends Block {
	public IsinlayiciTemeliBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f));
	}
}
