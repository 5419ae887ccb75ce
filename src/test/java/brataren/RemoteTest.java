/*
 * Covers the teleporter remote. Using an unconnected remote on a tier block, with m_20260_ set to
 * true, connects it, and the tests check what the connected remote does when used from the hand.
 * count() totals the inventory. The tests read player.messages, screen() and both copies of
 * isRemote to tell connecting, refusing and opening apart.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import brataren.client.gui.Teleporter2Screen;
import brataren.client.gui.Teleporter3Screen;
import brataren.client.gui.Teleporter4Screen;
import brataren.client.gui.TeleporterScreen;
import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModItems;

/**
 * Connecting the teleporter remote on a tier block, and using the connected remote.
 */
class RemoteTest extends GameTestBase {
	private static final BlockPos TELEPORTER = new BlockPos(12, 64, -5);

	/**
	 * Adds up the stack counts of the item over every inventory slot, so two single remotes in
	 * different slots count as 2.
	 */
	private int count(Item item) {
		int count = 0;
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++)
			if (player.m_150109_().m_8020_(slot).m_41720_() == item)
				count += player.m_150109_().m_8020_(slot).m_41613_();
		return count;
	}

	private void sneakClickWithTwoUnconnectedRemotes(Block block) {
		place(block, TELEPORTER);
		hold(new ItemStack(AdvancedTeleportersModItems.BAGLANTISIZISINLAYICIKUMANDA.get()));
		// A second unconnected remote in slot 5 shows that one click converts only one remote.
		player.m_150109_().m_6836_(5, new ItemStack(AdvancedTeleportersModItems.BAGLANTISIZISINLAYICIKUMANDA.get()));
		player.m_20260_(true);
		rightClick(TELEPORTER);
		tick(1);
	}

	@ParameterizedTest(name = "tier {0}")
	@ValueSource(ints = {1, 2, 3, 4})
	void sneakClickOnATierBlockConnectsOneRemote(int tier) {
		sneakClickWithTwoUnconnectedRemotes(List.of(AdvancedTeleportersModBlocks.TIER_1, AdvancedTeleportersModBlocks.TIER_2, AdvancedTeleportersModBlocks.TIER_3, AdvancedTeleportersModBlocks.TIER_4).get(tier - 1).get());
		// One unconnected remote is left and one connected remote is gained, and the click opens
		// no screen.
		assertEquals(1, count(AdvancedTeleportersModItems.BAGLANTISIZISINLAYICIKUMANDA.get()));
		assertEquals(1, count(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		assertEquals(List.of("Teleporter remote control connected."), player.messages);
		assertNull(screen());
	}

	@Test
	void sneakClickOnAnotherBlockConnectsNothing() {
		sneakClickWithTwoUnconnectedRemotes(AdvancedTeleportersModBlocks.TIER_YAN.get());
		assertEquals(2, count(AdvancedTeleportersModItems.BAGLANTISIZISINLAYICIKUMANDA.get()));
		assertEquals(0, count(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		assertTrue(player.messages.isEmpty(), player.messages::toString);
	}

	@Test
	void remoteIsOfflineForEveryoneBeforeAnyTeleporterWasClicked() {
		// A second logged-in player shows that the offline message reaches both players, not only
		// the one using the remote.
		ServerPlayer alex = new ServerPlayer(server, overworld, "Alex");
		server.m_6846_().login(alex);
		hold(new ItemStack(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		useHeldItem();
		tick(1);
		assertEquals(List.of("Teleporter remote control is offline."), player.messages);
		assertEquals(List.of("Teleporter remote control is offline."), alex.messages);
		assertNull(screen());
		// isRemote is set on both copies even though no screen opens.
		assertTrue(vars().isRemote);
		assertTrue(clientVars().isRemote);
	}

	@ParameterizedTest(name = "page {0}")
	@ValueSource(ints = {0, 1, 2, 3})
	void remoteOpensTheCurrentPageInRemoteMode(int page) {
		place(AdvancedTeleportersModBlocks.TIER_1.get(), TELEPORTER);
		tick(1);
		rightClick(TELEPORTER);
		// Clicks ">" page times before closing; even the tier 1 block lets every page open.
		for (int i = 0; i < page; i++)
			click(">", 1);
		screen().m_7933_(256, 0, 0);
		assertNull(screen());
		// Moves far from the block, so the screen can only come from the remote.
		player.m_6034_(-30, 70, 25);
		hold(new ItemStack(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		useHeldItem();
		tick(1);
		assertInstanceOf(List.of(TeleporterScreen.class, Teleporter2Screen.class, Teleporter3Screen.class, Teleporter4Screen.class).get(page), screen());
		assertEquals(page, clientVars().pagenumber);
		assertTrue(vars().isRemote);
		assertTrue(clientVars().isRemote);
		// The helditembase.png blit marks the screen as opened in remote mode.
		assertTrue(draw().blits.stream().anyMatch(b -> b.texture().m_135815_().endsWith("helditembase.png")));
		assertTrue(player.messages.isEmpty(), player.messages::toString);
	}
}
