/*
 * Each test's @BeforeEach loads the mod and builds a new server, overworld and logged-in player at
 * 10.4, 64, -7.6. Subclasses drive the game through the helpers. Changes go through the
 * server-side objects, while screen() and clientVars() read the client's open screen and client
 * player, so tests can compare both sides. Of the input helpers, only click ticks afterward; after
 * place, rightClick, useHeldItem and hold the caller must tick itself.
 */
package brataren;

import org.junit.jupiter.api.BeforeEach;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

import brataren.network.AdvancedTeleportersModVariables;

/**
 * Loads the mod into the stand-in game once, then gives each test a fresh server with one player in the overworld;
 * the test acts as that player.
 */
public abstract class GameTestBase {
	/**
	 * All three fields are reassigned by startGame before each test.
	 */
	protected MinecraftServer server;
	protected ServerLevel overworld;
	protected ServerPlayer player;

	@BeforeEach
	void startGame() {
		ModLoader.load();
		server = new MinecraftServer();
		overworld = server.m_129783_();
		player = new ServerPlayer(server, overworld, "Steve");
		player.m_6034_(10.4, 64, -7.6);
		server.m_6846_().login(player);
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	protected void place(Block block, BlockPos pos) {
		// Sets the block's default state directly in the player's level, with no tick; tests
		// follow with tick(2).
		player.m_9236_().m_7731_(pos, block.m_49966_(), 3);
	}

	protected void rightClick(BlockPos pos) {
		// The hit point is the top-face centre, e.g. 3.5, 65, 4.5 for 3, 64, 4.
		player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
	}

	protected void useHeldItem() {
		// Uses whatever is in the main hand at call time, so hold must run first to use a chosen
		// item.
		player.f_8941_.m_6261_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND);
	}

	protected void hold(ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
	}

	protected Screen screen() {
		return Minecraft.m_91087_().f_91080_;
	}

	protected GuiGraphics draw() {
		GuiGraphics graphics = new GuiGraphics();
		screen().m_88315_(graphics, 0, 0, 0);
		return graphics;
	}

	/**
	 * The open screen's buttons with this label, top row first.
	 */
	protected List<AbstractWidget> buttons(String label) {
		// Labels must match exactly, and the list is sorted ascending by m_252907_: buttons at 30,
		// 60 and 90 come back in that order, and row 2 is the one at 60.
		return screen().m_6702_().stream().filter(w -> w.m_6035_().getString().equals(label)).sorted(Comparator.comparingInt(AbstractWidget::m_252907_)).toList();
	}

	/**
	 * Clicks the middle of the open screen's button with this label in the given row (1 to 3), then lets the server take
	 * the message.
	 */
	protected void click(String label, int row) {
		// row counts from 1, so row 1 is index 0. A row past the last match throws
		// IndexOutOfBoundsException.
		AbstractWidget button = buttons(label).get(row - 1);
		screen().m_6375_(button.m_252754_() + button.m_5711_() / 2.0, button.m_252907_() + button.m_93694_() / 2.0, 0);
		// Tests that read vars() right after a click rely on this single tick.
		tick(1);
	}

	protected AdvancedTeleportersModVariables.PlayerVariables vars() {
		// This is the server-side copy. orElse(null) means a missing capability shows up as a
		// NullPointerException where the caller reads a field.
		return player.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	protected AdvancedTeleportersModVariables.PlayerVariables clientVars() {
		// This is the client player's copy, so comparing it with vars() shows whether a change was
		// synced.
		return Minecraft.m_91087_().f_91074_.getCapability(AdvancedTeleportersModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
