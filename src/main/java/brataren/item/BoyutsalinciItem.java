/*
 * A plain common-rarity item that stacks to 16, with no added behavior.
 */
package brataren.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BoyutsalinciItem extends Item {
	public BoyutsalinciItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}
}
