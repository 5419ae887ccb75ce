/*
 * Checks how clicking blocks opens the teleporter screens. A tier block opens the page stored in
 * pagenumber, records its tier in LastClicked and turns remote mode off. The side block TIER_YAN
 * opens only after some tier block was clicked. A tier 2 screen draws its rows, page and tier on
 * each of the four pages.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import brataren.client.gui.Teleporter2Screen;
import brataren.client.gui.Teleporter3Screen;
import brataren.client.gui.Teleporter4Screen;
import brataren.client.gui.TeleporterScreen;
import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModItems;

public class TeleporterScreenTest extends GameTestBase {
	private static final BlockPos TELEPORTER = new BlockPos(12, 64, -5);
	private static final List<Class<?>> PAGES = List.of(TeleporterScreen.class, Teleporter2Screen.class, Teleporter3Screen.class, Teleporter4Screen.class);

	/**
	 * Tier 1 to 4 maps to TIER_1 to TIER_4 through index tier - 1.
	 */
	private static Block tier(int tier) {
		return List.of(AdvancedTeleportersModBlocks.TIER_1, AdvancedTeleportersModBlocks.TIER_2, AdvancedTeleportersModBlocks.TIER_3, AdvancedTeleportersModBlocks.TIER_4).get(tier - 1).get();
	}

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4})
	void rightClickingATierBlockOpensTheCurrentPageOutOfRemoteMode(int tier) {
		place(tier(tier), TELEPORTER);
		rightClick(TELEPORTER);
		assertInstanceOf(TeleporterScreen.class, screen());
		// Turning to page 1 and then using the remote leaves pagenumber at 1 and isRemote true;
		// the next right-click must keep the page and clear isRemote.
		click(">", 1);
		hold(new ItemStack(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		useHeldItem();
		assertTrue(vars().isRemote);
		screen().m_7933_(256, 0, 0);

		rightClick(TELEPORTER);
		assertInstanceOf(Teleporter2Screen.class, screen());
		assertEquals(tier, vars().LastClicked);
		assertEquals(tier, clientVars().LastClicked);
		assertFalse(vars().isRemote);
		assertFalse(clientVars().isRemote);
	}

	@Test
	void sideBlockOpensOnlyAfterATierWasClicked() {
		// With no tier block clicked yet, the side block refuses, and the message reaches both
		// players.
		ServerPlayer other = new ServerPlayer(server, overworld, "Alex");
		server.m_6846_().login(other);
		BlockPos side = new BlockPos(13, 64, -5);
		place(AdvancedTeleportersModBlocks.TIER_YAN.get(), side);
		rightClick(side);
		assertNull(screen());
		assertEquals(List.of("There is no host connection."), player.messages);
		assertEquals(List.of("There is no host connection."), other.messages);

		place(tier(3), TELEPORTER);
		rightClick(TELEPORTER);
		// The 256 call closes the screen the tier 3 block opened before the side block is tried.
		screen().m_7933_(256, 0, 0);
		rightClick(side);
		assertInstanceOf(TeleporterScreen.class, screen());
		// The side block opens page 0 and leaves LastClicked at 3; the message list still holds
		// only the earlier refusal.
		assertEquals(3, vars().LastClicked);
		assertEquals(1, player.messages.size());
	}

	/**
	 * A tier 2 teleporter, page by page: the slot rows of the pages its tier reaches, the page and the tier. Which
	 * buttons and arrows show is PagingAndGatesTest's.
	 */
	@Test
	void screenDrawsEachRowsSlotWithPageAndTier() {
		place(tier(2), TELEPORTER);
		rightClick(TELEPORTER);
		for (int page = 0; page < 4; page++) {
			assertSame(PAGES.get(page), screen().getClass());
			List<String> texts = draw().texts.stream().map(GuiGraphics.DrawnText::text).toList();
			// Tier 2 reaches only pages 0 and 1, so pages 2 and 3 draw no slot rows but still draw
			// their Page and Tier texts.
			assertEquals(page < 2 ? Collections.nCopies(3, "X:0.0, Y:0.0, Z:0.0, Dimension:null") : List.of(), texts.stream().filter(t -> t.startsWith("X:")).toList(), "page " + page);
			assertEquals(List.of("Page:" + (page + 1)), texts.stream().filter(t -> t.startsWith("Page:")).toList());
			assertEquals(List.of("Tier:2"), texts.stream().filter(t -> t.startsWith("Tier:")).toList());
			if (page < 3)
				click(">", 1);
		}
		// The 256 call returns true and leaves no screen open.
		assertTrue(screen().m_7933_(256, 0, 0));
		assertNull(screen());
	}
}
