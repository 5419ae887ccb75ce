package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;

import brataren.entity.Tier1mobEntity;
import brataren.entity.Tier2mobEntity;
import brataren.entity.Tier3MobEntity;
import brataren.entity.Tier4MobEntity;
import brataren.init.AdvancedTeleportersModBlocks;

/**
 * Each tier block keeps one mob of its tier standing above it, inside that tier's light block.
 */
class DisplayMobTest extends GameTestBase {
	private static final BlockPos TELEPORTER = new BlockPos(3, 64, 4);

	private Entity onlyMob() {
		List<Entity> mobs = overworld.entities().stream().filter(e -> e instanceof Mob).toList();
		assertEquals(1, mobs.size(), mobs::toString);
		return mobs.get(0);
	}

	private void assertDisplayed(Entity mob, Class<?> type, Block light) {
		assertInstanceOf(type, mob);
		assertEquals(3.5, mob.m_20185_());
		assertEquals(65, mob.m_20186_());
		assertEquals(4.5, mob.m_20189_());
		assertSame(light, overworld.m_8055_(TELEPORTER.m_7494_()).m_60734_());
	}

	@ParameterizedTest(name = "tier {0}")
	@ValueSource(ints = {1, 2, 3, 4})
	void tierBlockKeepsExactlyOneMobOfItsTier(int tier) {
		Block block = List.of(AdvancedTeleportersModBlocks.TIER_1, AdvancedTeleportersModBlocks.TIER_2, AdvancedTeleportersModBlocks.TIER_3, AdvancedTeleportersModBlocks.TIER_4).get(tier - 1).get();
		Class<?> type = List.of(Tier1mobEntity.class, Tier2mobEntity.class, Tier3MobEntity.class, Tier4MobEntity.class).get(tier - 1);
		Block light = List.of(AdvancedTeleportersModBlocks.LIGHT, AdvancedTeleportersModBlocks.GOLDLIGHT, AdvancedTeleportersModBlocks.DIA_LIGHT, AdvancedTeleportersModBlocks.NETHERLIGHT).get(tier - 1).get();
		place(block, TELEPORTER);
		tick(2);
		Entity mob = onlyMob();
		assertDisplayed(mob, type, light);
		tick(20);
		assertSame(mob, onlyMob());
		mob.m_146870_();
		tick(2);
		Entity back = onlyMob();
		assertNotSame(mob, back);
		assertDisplayed(back, type, light);
	}
}
