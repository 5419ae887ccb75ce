/*
 * Checks the display mob that each tier block keeps. After a block is placed, exactly one Mob of
 * that tier's class must stand centred one block up, with that tier's light block at
 * TELEPORTER.m_7494_(). The same instance must still be there after 20 ticks, and once it is
 * removed a new one must appear in the same way. A second test puts the player in remote mode on
 * page 2 through a tier 2 teleporter and the remote item. It then right-clicks the tier 1 mob and
 * checks that both the server and client variables switch back.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import brataren.client.gui.Teleporter2Screen;
import brataren.entity.Tier1mobEntity;
import brataren.entity.Tier2mobEntity;
import brataren.entity.Tier3MobEntity;
import brataren.entity.Tier4MobEntity;
import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModItems;

/**
 * Each tier block keeps one mob of its tier standing above it, inside that tier's light block.
 */
class DisplayMobTest extends GameTestBase {
	/**
	 * Every test places its block here, so the mob is expected at 3.5, 65, 4.5.
	 */
	private static final BlockPos TELEPORTER = new BlockPos(3, 64, 4);

	private Entity onlyMob() {
		// Every Mob in the overworld is counted, not only tier mobs, so any extra mob also fails.
		// The supplier lists them in the message.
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
		// assertSame checks identity, so a mob replaced during the 20 ticks fails even if it looks
		// the same.
		assertSame(mob, onlyMob());
		// After m_146870_ on the mob and two ticks, a different instance must stand in the same
		// spot with the same light block.
		mob.m_146870_();
		tick(2);
		Entity back = onlyMob();
		assertNotSame(mob, back);
		assertDisplayed(back, type, light);
	}

	/**
	 * A tier 2 teleporter and the remote leave the player on page 2 in remote mode with LastClicked 2; right-clicking
	 * the tier 1 mob then works as a click on a tier 1 teleporter.
	 */
	@Test
	void rightClickingTheTier1MobOpensTheCurrentPageAsTier1() {
		BlockPos tier2 = new BlockPos(-6, 64, 9);
		place(AdvancedTeleportersModBlocks.TIER_1.get(), TELEPORTER);
		place(AdvancedTeleportersModBlocks.TIER_2.get(), tier2);
		tick(2);
		rightClick(tier2);
		// click ticks once, so the server has handled the page change before the remote is used.
		click(">", 1);
		hold(new ItemStack(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		useHeldItem();
		// Key 256 goes to the open screen's m_7933_ before the client-side variables are read.
		screen().m_7933_(256, 0, 0);
		assertEquals(2, clientVars().LastClicked);
		assertTrue(clientVars().isRemote);

		// The mob is picked by class because the tier 2 block keeps its own mob too, so onlyMob()
		// would fail with two mobs here.
		Entity mob = overworld.entities().stream().filter(e -> e instanceof Tier1mobEntity).findFirst().orElseThrow();
		// No tick follows the interaction, yet both the server and client copies must already show
		// LastClicked 1 and isRemote false.
		player.m_36157_(mob, InteractionHand.MAIN_HAND);
		// The screen class follows the current page (2), while LastClicked follows the tier of
		// what was clicked (1).
		assertInstanceOf(Teleporter2Screen.class, screen());
		assertEquals(1, vars().LastClicked);
		assertEquals(1, clientVars().LastClicked);
		assertFalse(vars().isRemote);
		assertFalse(clientVars().isRemote);
	}
}
