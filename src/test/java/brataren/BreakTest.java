/*
 * Checks that breaking a placed tier 1 teleporter leaves air and drops exactly ten item entities,
 * each holding one item. The drops must be one boyutincisi, eight copper ingots and one iron
 * block, all at the block's integer corner.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

import brataren.init.AdvancedTeleportersModBlocks;

class BreakTest extends GameTestBase {
	@Test
	void breakingTier1TeleporterDropsItsParts() {
		BlockPos pos = new BlockPos(12, 64, -5);
		place(AdvancedTeleportersModBlocks.TIER_1.get(), pos);
		// Two ticks pass between placing and breaking.
		tick(2);
		player.f_8941_.m_9280_(pos);
		assertSame(Blocks.f_50016_, overworld.m_8055_(pos).m_60734_());
		List<ItemEntity> drops = overworld.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
		assertEquals(10, drops.size());
		for (ItemEntity drop : drops) {
			assertEquals(1, drop.m_32055_().m_41613_());
			// Drops must sit at exactly 12, 64, -5, the block's corner rather than its centre,
			// with no scatter.
			assertEquals(12, drop.m_20185_());
			assertEquals(64, drop.m_20186_());
			assertEquals(-5, drop.m_20189_());
		}
		// Drops are counted per registry id, so the comparison below ignores their order in the
		// world.
		Map<String, Long> items = drops.stream().collect(Collectors.groupingBy(d -> ForgeRegistries.ITEMS.getKey(d.m_32055_().m_41720_()).toString(), Collectors.counting()));
		assertEquals(Map.of("advanced_teleporters:boyutincisi", 1L, "minecraft:copper_ingot", 8L, "minecraft:iron_block", 1L), items);
	}
}
