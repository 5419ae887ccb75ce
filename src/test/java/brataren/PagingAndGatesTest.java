/*
 * Drives the four teleporter page screens through their arrows and checks what each page shows:
 * which tier a teleporter needs before a page draws and answers its Teleport, Save and Reset rows,
 * and how remote mode hides Save. Each test places a tier block at TELEPORTER and opens it by
 * right-click. It then draws the screen and clicks by label and row. It checks the screen class,
 * both copies of pagenumber, the drawn buttons, texts and blits, and the player's messages and
 * position.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import brataren.client.gui.Teleporter2Screen;
import brataren.client.gui.Teleporter3Screen;
import brataren.client.gui.Teleporter4Screen;
import brataren.client.gui.TeleporterScreen;
import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModItems;

/**
 * The page arrows, and the gates that decide which rows, buttons and arrows a page shows and answers.
 */
class PagingAndGatesTest extends GameTestBase {
	private static final BlockPos TELEPORTER = new BlockPos(12, 64, -5);
	/**
	 * Index i holds the screen class of page i, pages 0 to 3; the drawn page text shows i + 1.
	 */
	private static final List<Class<?>> SCREENS = List.of(TeleporterScreen.class, Teleporter2Screen.class, Teleporter3Screen.class, Teleporter4Screen.class);

	private void openTeleporter(int tier) {
		// Tier 1 to 4 picks index 0 to 3 of the tier blocks; one tick runs between placing the
		// block and the right-click.
		place(List.of(AdvancedTeleportersModBlocks.TIER_1, AdvancedTeleportersModBlocks.TIER_2, AdvancedTeleportersModBlocks.TIER_3, AdvancedTeleportersModBlocks.TIER_4).get(tier - 1).get(), TELEPORTER);
		tick(1);
		rightClick(TELEPORTER);
	}

	private static long drawn(GuiGraphics graphics, String label) {
		return graphics.buttons.stream().filter(b -> b.message().equals(label)).count();
	}

	private static List<String> texts(GuiGraphics graphics) {
		return graphics.texts.stream().map(GuiGraphics.DrawnText::text).toList();
	}

	/**
	 * A page counts as open only when the screen class, the server and client pagenumber, and the
	 * drawn "Page:" text one above the index all agree.
	 */
	private void assertOnPage(int page) {
		assertInstanceOf(SCREENS.get(page), screen());
		assertEquals(page, vars().pagenumber);
		assertEquals(page, clientVars().pagenumber);
		assertTrue(texts(draw()).contains("Page:" + (page + 1)));
	}

	/**
	 * Clicks every Teleport, Save and Reset button of the open screen at its position.
	 */
	private void clickRows(String... labels) {
		for (String label : labels)
			for (int row = 1; row <= 3; row++)
				click(label, row);
	}

	@Test
	void arrowsTurnPagesBetweenFirstAndLastAndReopenTheirScreens() {
		openTeleporter(4);
		assertOnPage(0);
		Screen first = screen();
		// On the first page "<" changes nothing and the same screen object stays open; ">" behaves
		// the same way on the last page.
		click("<", 1);
		assertSame(first, screen());
		assertOnPage(0);
		for (int page = 1; page <= 3; page++) {
			click(">", 1);
			assertOnPage(page);
		}
		Screen last = screen();
		click(">", 1);
		assertSame(last, screen());
		assertOnPage(3);
		for (int page = 2; page >= 0; page--) {
			click("<", 1);
			assertOnPage(page);
		}
	}

	/**
	 * Per page, the tier one too low for it (none for page 1) and the lowest tier that shows it.
	 */
	static Stream<Arguments> tiersAndPages() {
		// Page 0 gives tier 1, page 1 tiers 1 and 2, page 2 tiers 2 and 3, and page 3 tiers 3 and
		// 4. So shown = tier > page is false for the first tier of each pair and true for the
		// second, e.g. tier 2 hides page 2 while tier 3 shows it.
		return IntStream.range(0, 4).boxed().flatMap(page -> IntStream.rangeClosed(Math.max(1, page), page + 1).mapToObj(tier -> Arguments.of(tier, page)));
	}

	@ParameterizedTest(name = "tier {0}, page {1}")
	@MethodSource("tiersAndPages")
	void pageShowsItsRowsOnlyOnceItsTierWasClicked(int tier, int page) throws Exception {
		String here = "" + Level.f_46428_;
		// Fills the page's slots 3 * page + 1 to 3 * page + 3 (4 to 6 on page 1) with a spot away
		// from the player. A hidden button that still acted would then move the player or, through
		// Reset, clear the dimension.
		for (int slot = 3 * page + 1; slot <= 3 * page + 3; slot++) {
			vars().getClass().getField("x" + slot).set(vars(), 40.0);
			vars().getClass().getField("y" + slot).set(vars(), 70.0);
			vars().getClass().getField("z" + slot).set(vars(), 40.0);
			vars().getClass().getField("dimension" + slot).set(vars(), here);
		}
		// Set before opening, so the teleporter opens straight onto this page.
		vars().pagenumber = page;
		openTeleporter(tier);
		assertInstanceOf(SCREENS.get(page), screen());
		boolean shown = tier > page;
		GuiGraphics graphics = draw();
		for (String label : List.of("Teleport", "Save", "Reset"))
			assertEquals(shown ? 3 : 0, drawn(graphics, label), label);
		// "<" is missing only on page 0 and ">" only on page 3, whether or not the rows show.
		assertEquals(page == 0 ? 0 : 1, drawn(graphics, "<"));
		assertEquals(page == 3 ? 0 : 1, drawn(graphics, ">"));
		for (int row = 1; row <= 3; row++)
			assertEquals(shown, texts(graphics).contains("Teleporter " + (3 * page + row)));
		// The background, then the three row icons when the rows show; never the remote's icon.
		assertEquals(shown ? 4 : 1, graphics.blits.size());
		if (shown) {
			click("Save", 2);
			// On a shown page, row 2 saves into slot 3 * page + 2, e.g. slot 8 on page 2.
			assertEquals(List.of("Coordinates are saved to Teleporter " + (3 * page + 2) + "."), player.messages);
			return;
		}
		Screen open = screen();
		clickRows("Teleport", "Save", "Reset");
		assertSame(open, screen());
		assertTrue(player.messages.isEmpty(), player.messages::toString);
		// The player still stands at x 10.4, so no Teleport click moved them to the slots' x of
		// 40.
		assertEquals(10.4, player.m_20185_());
		for (int slot = 3 * page + 1; slot <= 3 * page + 3; slot++)
			assertEquals(here, vars().getClass().getField("dimension" + slot).get(vars()));
	}

	@ParameterizedTest(name = "page {0}")
	@ValueSource(ints = {0, 1, 2, 3})
	void remoteModeHidesTheSaveButtons(int page) {
		vars().pagenumber = page;
		openTeleporter(4);
		// The call with 256 closes the teleporter screen, so the remote then opens a fresh one in
		// remote mode.
		screen().m_7933_(256, 0, 0);
		hold(new ItemStack(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		useHeldItem();
		assertInstanceOf(SCREENS.get(page), screen());
		GuiGraphics graphics = draw();
		assertEquals(0, drawn(graphics, "Save"));
		assertEquals(3, drawn(graphics, "Teleport"));
		assertEquals(3, drawn(graphics, "Reset"));
		// Remote mode draws the helditembase.png texture, which a page opened from the block does
		// not.
		assertTrue(graphics.blits.stream().anyMatch(b -> b.texture().m_135815_().endsWith("helditembase.png")));
		Screen open = screen();
		clickRows("Save");
		assertSame(open, screen());
		assertTrue(player.messages.isEmpty(), player.messages::toString);
	}
}
