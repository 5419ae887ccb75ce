/*
 * Runs a scripted session against the game. It loads the mod, starts a server with one logged-in
 * player in the overworld and places the tier_1 block. The player right-clicks it, the opened
 * screen is drawn and printed, and Save is clicked. The player is then moved away, right-clicks
 * the block again and clicks Teleport; after six ticks the chat and final position are printed.
 * rightClick, click and position act on the same server player and client screen that main uses.
 */
package example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Starts the stand-in game with the mod loaded and one player in the overworld, then saves a spot on
 * a tier 1 teleporter, walks away and teleports back.
 */
public class Start {
	public static void main(String[] args) {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer();
		ServerLevel overworld = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, overworld, "Steve");
		// Starting spot 10.4, 64, -7.6, a few blocks from the teleporter at 12, 64, -5.
		player.m_6034_(10.4, 64, -7.6);
		server.m_6846_().login(player);
		BlockPos teleporter = new BlockPos(12, 64, -5);
		// The block is fetched from the Forge registry by its id, and one tick runs before the
		// first click.
		overworld.m_7731_(teleporter, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("advanced_teleporters", "tier_1")).m_49966_(), 3);
		server.tick();

		rightClick(player, teleporter);
		System.out.println("Screen after right-clicking the teleporter:");
		GuiGraphics drawn = new GuiGraphics();
		// The screen opened by the right-click is rendered into a fresh GuiGraphics, and the lines
		// from describe() are printed.
		Minecraft.m_91087_().f_91080_.m_88315_(drawn, 0, 0, 0);
		drawn.describe().forEach(line -> System.out.println("  " + line));
		// If the screen shows several Save buttons, click takes the one with the smallest
		// m_252907_.
		click("Save");
		server.tick();

		// Moving far away means the printed final position shows whether Teleport brought the
		// player back.
		player.m_6034_(-40, 70, 33);
		server.tick();
		System.out.println("Walked to " + position(player));
		rightClick(player, teleporter);
		// Teleport is pressed on the screen opened by the second right-click. Six ticks then run
		// before chat and position are read.
		click("Teleport");
		for (int i = 0; i < 6; i++)
			server.tick();
		System.out.println("Chat:");
		player.messages.forEach(line -> System.out.println("  " + line));
		System.out.println("Position: " + position(player));
	}

	private static void rightClick(ServerPlayer player, BlockPos pos) {
		// The hit lands on the top face at the block's x/z centre: for 12, 64, -5 the point is
		// 12.5, 65, -4.5.
		player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
	}

	/**
	 * Clicks the middle of the topmost button with this label on the open screen.
	 */
	private static void click(String label) {
		Screen screen = Minecraft.m_91087_().f_91080_;
		// Buttons must match the label text exactly. min by m_252907_ keeps the smallest value,
		// and orElseThrow throws NoSuchElementException when no button matches.
		AbstractWidget button = screen.m_6702_().stream().filter(w -> w.m_6035_().getString().equals(label)).min((a, b) -> a.m_252907_() - b.m_252907_()).orElseThrow();
		// Clicks the widget's centre with button 0: a 20×20 widget at 100, 40 is clicked at 110,
		// 50.
		screen.m_6375_(button.m_252754_() + button.m_5711_() / 2.0, button.m_252907_() + button.m_93694_() / 2.0, 0);
	}

	private static String position(ServerPlayer player) {
		// Raw double coordinates, then m_135782_ of the level's m_46472_ value.
		return player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_() + " in " + player.m_9236_().m_46472_().m_135782_();
	}
}
