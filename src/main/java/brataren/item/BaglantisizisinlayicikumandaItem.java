package brataren.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

import brataren.procedures.BaglantisizisinlayicikumandaRightclickedOnBlockProcedure;

/**
 * The unconnected teleporter remote. Using it on a block hands the clicked position to the
 * procedure, which links the remote when the block is a teleporter.
 */
public class BaglantisizisinlayicikumandaItem extends Item {
	public BaglantisizisinlayicikumandaItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		// Passes the clicked block's position, not the adjacent one. The use counts as handled on
		// both sides.
		BaglantisizisinlayicikumandaRightclickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}
}
