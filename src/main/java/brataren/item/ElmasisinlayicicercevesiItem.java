/*
 * A plain common-rarity item that stacks to 64 and adds no behavior.
 */
package brataren.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ElmasisinlayicicercevesiItem extends Item {
	public ElmasisinlayicicercevesiItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
