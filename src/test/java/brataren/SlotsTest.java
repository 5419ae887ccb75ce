/*
 * Covers the twelve saved slots of a tier 4 teleporter, which is placed at TELEPORTER before each
 * test. The tests save the player's spot into a slot, teleport to it from the block and with the
 * remote, and reset it. They also cover teleporting into another level, the arrival effects and
 * the pearl each remote teleport costs. Helpers turn a slot number into its page and row and read
 * a slot's x, y, z and dimension fields by name from either copy. Other helpers move the player or
 * check where the player stands.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import brataren.init.AdvancedTeleportersModBlocks;
import brataren.init.AdvancedTeleportersModItems;
import brataren.network.AdvancedTeleportersModVariables.PlayerVariables;

public class SlotsTest extends GameTestBase {
	private static final BlockPos TELEPORTER = new BlockPos(12, 64, -5);
	/**
	 * The dimension fields hold these full key strings, while the screen shows only the last part,
	 * as in "Dimension:overworld".
	 */
	private static final String OVERWORLD = "ResourceKey[minecraft:dimension / minecraft:overworld]";
	private static final String NETHER = "ResourceKey[minecraft:dimension / minecraft:the_nether]";
	/**
	 * The text drawn for a row whose slot was never saved.
	 */
	private static final String UNSET_ROW = "X:0.0, Y:0.0, Z:0.0, Dimension:null";

	@BeforeEach
	void placeTeleporter() {
		place(AdvancedTeleportersModBlocks.TIER_4.get(), TELEPORTER);
	}

	/**
	 * Slot n's x, y, z and dimension, read by name.
	 */
	private static List<Object> slot(PlayerVariables vars, int slot) {
		// The order is x, y, z, dimension, matching the expected lists; a missing field fails the
		// test as an AssertionError.
		List<Object> fields = new ArrayList<>();
		for (String name : List.of("x", "y", "z", "dimension"))
			try {
				fields.add(PlayerVariables.class.getField(name + slot).get(vars));
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		return fields;
	}

	private String lastMessage() {
		return player.messages.get(player.messages.size() - 1);
	}

	private void walkAway() {
		// -40, 70, 33 is far from both the teleporter and the saved spot, so a later position
		// check proves a teleport happened.
		player.m_6034_(-40, 70, 33);
		tick(1);
	}

	private void assertAt(double x, double y, double z) {
		assertEquals(List.of(x, y, z), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
	}

	private int pearls() {
		return player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == AdvancedTeleportersModItems.BOYUTINCISI.get()).mapToInt(ItemStack::m_41613_).sum();
	}

	/**
	 * Right-clicks the teleporter and turns to the page of the slot; returns the slot's row.
	 */
	private int openPageOf(int slot) {
		rightClick(TELEPORTER);
		// For slot 7, (7 - 1) / 3 = 2 clicks on ">" reach page 2, and (7 - 1) % 3 + 1 = 1 is its
		// row; slot 12 takes 3 clicks and uses row 3.
		for (int i = 0; i < (slot - 1) / 3; i++)
			click(">", 1);
		return (slot - 1) % 3 + 1;
	}

	private void holdRemoteAndPearls(int pearls) {
		hold(new ItemStack(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		player.m_150109_().m_36054_(new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get(), pearls));
	}

	/**
	 * Slot 1..12 sits on page (slot-1)/3, row (slot-1)%3+1; the tier 4 teleporter reaches every page. Each slot has its
	 * own procedures, so every field and message is checked by the slot's number, and the other slots stay unset.
	 */
	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
	void eachSlotSavesTeleportsAndResetsThroughItsOwnButtons(int slot) {
		int row = openPageOf(slot);
		click("Save", row);
		// Save closes the screen, so the next steps right-click the block again.
		assertNull(screen());
		assertEquals("Coordinates are saved to Teleporter " + slot + ".", lastMessage());
		for (int other = 1; other <= 12; other++) {
			// The player starts at 10.4, 64, -7.6, which Save stores as 10.0, 64.0, -8.0. Every
			// other slot keeps 0.0 coordinates and the string "null" as its dimension.
			List<Object> expected = other == slot ? List.of(10.0, 64.0, -8.0, OVERWORLD) : List.of(0.0, 0.0, 0.0, "null");
			assertEquals(expected, slot(vars(), other), "slot " + other);
			assertEquals(expected, slot(clientVars(), other), "client slot " + other);
		}

		rightClick(TELEPORTER);
		// Keeps only the three "X:" rows, sorted top to bottom by y, so the saved row must sit at
		// index row - 1.
		List<String> rows = draw().texts.stream().filter(t -> t.text().startsWith("X:")).sorted(Comparator.comparingInt(GuiGraphics.DrawnText::y)).map(GuiGraphics.DrawnText::text).toList();
		List<String> expectedRows = new ArrayList<>(List.of(UNSET_ROW, UNSET_ROW, UNSET_ROW));
		expectedRows.set(row - 1, "X:10.0, Y:64.0, Z:-8.0, Dimension:overworld");
		assertEquals(expectedRows, rows);
		walkAway();
		click("Teleport", row);
		assertAt(10, 64, -8);
		assertEquals("You have teleported to Teleporter " + slot + ".", lastMessage());

		rightClick(TELEPORTER);
		click("Reset", row);
		assertEquals("Teleporter " + slot + " Reset.", lastMessage());
		assertEquals(List.of(0.0, 0.0, 0.0, "null"), slot(vars(), slot));
		assertEquals(List.of(0.0, 0.0, 0.0, "null"), slot(clientVars(), slot));
	}

	/**
	 * The teleport into another dimension goes by the rounded coordinates, which the game takes as the block's middle.
	 */
	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
	void teleportIntoAnotherDimensionMovesThePlayerIntoThatLevel(int slot) {
		ServerLevel nether = server.m_129880_(Level.f_46429_);
		// Puts the player in the f_46429_ level at the usual start spot and places a tier 4 block
		// there, so Save records NETHER.
		player.m_8999_(nether, 10.4, 64, -7.6, 0, 0);
		place(AdvancedTeleportersModBlocks.TIER_4.get(), TELEPORTER);
		int row = openPageOf(slot);
		click("Save", row);
		assertEquals(List.of(10.0, 64.0, -8.0, NETHER), slot(vars(), slot));
		assertEquals(List.of(10.0, 64.0, -8.0, NETHER), slot(clientVars(), slot));

		player.m_8999_(overworld, -40, 70, 33, 0, 0);
		rightClick(TELEPORTER);
		click("Teleport", row);
		assertSame(nether, player.m_9236_());
		assertTrue(nether.entities().contains(player));
		assertFalse(overworld.entities().contains(player));
		// The client player's level must have moved along with the server player.
		assertEquals(Level.f_46429_, Minecraft.m_91087_().f_91074_.m_9236_().m_46472_());
		// The rounded 10 and -8, taken as block middles, give 10.5 and -7.5; a teleport within the
		// same level lands on exactly 10, -8.
		assertAt(10.5, 64, -7.5);
		assertEquals("You have teleported to Teleporter " + slot + ".", lastMessage());
	}

	@Test
	void pearlHeldInTheOffHandPaysForTheRemoteTeleport() {
		rightClick(TELEPORTER);
		click("Save", 1);
		hold(new ItemStack(AdvancedTeleportersModItems.ISINLAYICIKUMANDA.get()));
		// The pearl sits only in the off hand; that hand is empty afterwards, so the teleport
		// spent it.
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(AdvancedTeleportersModItems.BOYUTINCISI.get()));
		walkAway();
		useHeldItem();
		click("Teleport", 1);
		assertAt(10, 64, -8);
		assertTrue(player.m_21120_(InteractionHand.OFF_HAND).m_41619_());
	}

	/**
	 * Ten million blocks out, Java writes a double as 1.2E7, which the game's tp does not read; such a spot is reached
	 * too, at the teleporter and with the remote.
	 */
	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
	void spotTenMillionBlocksOutIsReached(int slot) {
		// 12_000_000.4 and -12_000_000.4 are saved as 12000000 and -12000000. The player must
		// reach them both from the block and with the remote, and the remote spends the single
		// pearl.
		player.m_6034_(12_000_000.4, 64, -12_000_000.4);
		int row = openPageOf(slot);
		click("Save", row);
		walkAway();
		rightClick(TELEPORTER);
		click("Teleport", row);
		assertAt(12_000_000, 64, -12_000_000);

		holdRemoteAndPearls(1);
		walkAway();
		useHeldItem();
		click("Teleport", row);
		assertAt(12_000_000, 64, -12_000_000);
		assertEquals(0, pearls());
	}

	@Test
	void arrivalEffectsComeFiveTicksAfterTheTeleport() {
		rightClick(TELEPORTER);
		click("Save", 1);
		walkAway();
		rightClick(TELEPORTER);
		click("Teleport", 1);
		// Skips the events recorded before this point; three more ticks add none, and the next
		// tick adds exactly the three events below.
		int before = overworld.events.size();
		tick(3);
		assertEquals(before, overworld.events.size());
		tick(1);
		// Particles appear at the teleporter block's middle (12 + 0.5, -5 + 0.5) and at the
		// destination 10.0, -8.0, and the sound plays at the block's own coordinates 12 64 -5.
		assertEquals(List.of("particles " + ParticleTypes.f_123746_ + " x80 at 12.5 64.0 -4.5", "particles " + ParticleTypes.f_123746_ + " x80 at 10.0 64.0 -8.0", "sound advanced_teleporters:teleport PLAYERS at 12 64 -5"),
				overworld.events.subList(before, overworld.events.size()));
	}

	/**
	 * An unset slot refuses at the teleporter and with the remote, where it takes no pearl.
	 */
	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
	void unsetSlotRefusesToTeleport(int slot) {
		int row = openPageOf(slot);
		click("Teleport", row);
		assertEquals("You should choose an active teleporter!", lastMessage());
		assertAt(10.4, 64, -7.6);
		holdRemoteAndPearls(1);
		useHeldItem();
		click("Teleport", row);
		// Exactly two refusals and no other message; neither attempt moved the player or took the
		// one pearl.
		assertEquals(List.of("You should choose an active teleporter!", "You should choose an active teleporter!"), player.messages);
		assertAt(10.4, 64, -7.6);
		assertEquals(1, pearls());
	}

	/**
	 * With the remote, each teleport takes one pearl, in the same dimension and into another one; without a pearl the
	 * remote refuses.
	 */
	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
	void remoteTeleportTakesOneDimensionPearlEachTime(int slot) {
		int row = openPageOf(slot);
		click("Save", row);
		// Two pearls pay for two remote teleports, and the third attempt finds none.
		holdRemoteAndPearls(2);
		walkAway();
		useHeldItem();
		click("Teleport", row);
		assertAt(10, 64, -8);
		assertEquals(1, pearls());
		assertEquals("You have teleported to Teleporter " + slot + ".", lastMessage());

		// Going from the f_46429_ level back into the overworld lands on the block middle 10.5,
		// -7.5 and spends the second pearl.
		player.m_8999_(server.m_129880_(Level.f_46429_), -40, 70, 33, 0, 0);
		useHeldItem();
		click("Teleport", row);
		assertSame(overworld, player.m_9236_());
		assertAt(10.5, 64, -7.5);
		assertEquals(0, pearls());
		assertEquals("You have teleported to Teleporter " + slot + ".", lastMessage());

		walkAway();
		useHeldItem();
		click("Teleport", row);
		// With no pearl left, the remote refuses and the player stays at -40, 70, 33.
		assertEquals("You need 1 Dimension pearl to teleport!", lastMessage());
		assertAt(-40, 70, 33);
		assertEquals(0, pearls());
	}
}
