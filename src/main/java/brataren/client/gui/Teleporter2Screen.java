/*
 * Draws the client side of a 300 by 166 teleporter panel and handles its clicks. m_7286_ paints
 * the backing texture and icons, m_280003_ paints the text, and m_7856_ builds eleven buttons.
 * Most icons, texts and buttons are shown only when a static procedure class, called with the
 * player in entity, says so. That check runs again on every frame, so nothing has to be rebuilt
 * when the answer changes. A press re-runs the same check, then sends a Teleporter2ButtonMessage
 * holding a numeric id and the block coordinates x, y, z to the server. It also runs
 * Teleporter2ButtonMessage.handleButtonAction locally with the same arguments, and every button is
 * stored in the guistate map it shares with Teleporter2Menu.
 */
package brataren.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import brataren.AdvancedTeleportersMod;
import brataren.network.Teleporter2ButtonMessage;
import brataren.procedures.ButtonLeftHideProcedure;
import brataren.procedures.ButtonRightHideProcedure;
import brataren.procedures.ClickprocReturnValueProcedure;
import brataren.procedures.IsRemoteSignalProcedure;
import brataren.procedures.Page2showProcedure;
import brataren.procedures.PageNumberReturnValueProcedure;
import brataren.procedures.Remote2Procedure;
import brataren.procedures.ReturnValue4Procedure;
import brataren.procedures.ReturnValue5Procedure;
import brataren.procedures.ReturnValue6Procedure;
import brataren.world.inventory.Teleporter2Menu;

public class Teleporter2Screen extends AbstractContainerScreen<Teleporter2Menu> {
	/**
	 * This is the very map object held by Teleporter2Menu.guistate. Because it is static, every
	 * instance of this screen writes into one map, and each m_7856_ call replaces the buttons an
	 * earlier call stored.
	 */
	private static final HashMap<String, Object> guistate = Teleporter2Menu.guistate;
	private final Level world;
	/**
	 * Block coordinates copied from the menu; they go unchanged into every button message and
	 * local handleButtonAction call, so the action applies to that block.
	 */
	private final int x, y, z;
	/**
	 * Player passed to every visibility procedure and to handleButtonAction; it comes straight
	 * from the container.
	 */
	final Player entity;
	/**
	 * The button fields are assigned only in m_7856_, so they stay null until that has run.
	 */
	Button button_isinlan;
	Button button_sifirla;
	Button button_kaydet;
	Button button_isinlan1;
	Button button_kaydet1;
	Button button_sifirla1;
	Button button_empty;
	Button button_empty1;
	Button button_isinlan2;
	Button button_kaydet2;
	Button button_sifirla2;

	public Teleporter2Screen(Teleporter2Menu container, Inventory inventory,
			Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The same 300 and 166 are also passed as the texture size when the background is drawn in
		// m_7286_, so the whole image always maps exactly onto the panel area.
		this.f_97726_ = 300;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation(
			"advanced_teleporters:textures/screens/teleporter_2.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY,
			float partialTicks) {
		// This call runs before super so its output lies beneath the panel and widgets. The call
		// after super draws last, on top, and uses the mouse position.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks,
			int gx, int gy) {
		// The colour is reset to plain white and blending is enabled so textures with alpha keep
		// their transparency. Blending is switched off again at the end so later drawing is not
		// affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0,
				this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);

		// The three icons share the Page2showProcedure check. Their y offsets 19, 61 and 105 sit
		// one pixel below the button rows at 18, 60 and 104, and at 16 pixels wide they span x 6
		// to 22, just left of the labels at x 24.
		if (Page2showProcedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation(
							"advanced_teleporters:textures/screens/nether_brick.png"),
					this.f_97735_ + 6, this.f_97736_ + 19, 0, 0, 16, 16, 16, 16);

		if (Page2showProcedure.execute(entity))
			guiGraphics
					.m_280163_(new ResourceLocation(
							"advanced_teleporters:textures/screens/flint_and_steel.png"),
							this.f_97735_ + 6, this.f_97736_ + 61, 0, 0, 16, 16,
							16, 16);

		if (Page2showProcedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation(
							"advanced_teleporters:textures/screens/book.png"),
					this.f_97735_ + 6, this.f_97736_ + 105, 0, 0, 16, 16, 16, 16);

		// This icon has its own condition, separate from the page icons, and sits at 54,4 along
		// the top edge.
		if (IsRemoteSignalProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation(
					"advanced_teleporters:textures/screens/helditembase.png"),
					this.f_97735_ + 54, this.f_97736_ + 4, 0, 0, 16, 16, 16, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true after this call marks the key as handled. Every other key falls
			// through to super.m_7933_ unchanged.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These coordinates get no f_97735_ or f_97736_ added, unlike those in m_7286_, so they
		// are relative to the panel's top-left corner. Colour -16777216 is 0xFF000000, opaque
		// black, and -12829636 is 0xFF3C3C3C, a dark grey.
		if (Page2showProcedure.execute(entity))
			guiGraphics.m_280614_(
					this.f_96547_,
					Component
							.m_237115_("gui.advanced_teleporters.teleporter_2.label_teleporter_1"),
					24, 23, -16777216, false);

		// The ReturnValue4Procedure text sits at y 8, above the first button row at 18. In the
		// same way, y 50 and 94 sit above the rows at 60 and 104.
		if (Page2showProcedure.execute(entity))
			guiGraphics
					.m_280056_(
							this.f_96547_,
							ReturnValue4Procedure.execute(entity),
							76,
							8,
							-12829636, false);

		if (Page2showProcedure.execute(entity))
			guiGraphics.m_280614_(
					this.f_96547_,
					Component
							.m_237115_("gui.advanced_teleporters.teleporter_2.label_isinlayici_2"),
					24, 65, -16777216, false);

		if (Page2showProcedure.execute(entity))
			guiGraphics
					.m_280056_(
							this.f_96547_,
							ReturnValue5Procedure.execute(entity),
							76,
							50,
							-12829636, false);

		// The page number has no check and is always drawn. At 130,147 it is level with the two
		// small buttons at y 141 on either side.
		guiGraphics.m_280056_(this.f_96547_,
				PageNumberReturnValueProcedure.execute(entity), 130, 147,
				-12829636, false);

		// This label is also drawn on every frame, regardless of any procedure.
		guiGraphics.m_280614_(
				this.f_96547_,
				Component.m_237115_("gui.advanced_teleporters.teleporter_2.label_empty"),
				17, 101, -12829636, false);

		if (Page2showProcedure.execute(entity))
			guiGraphics.m_280614_(
					this.f_96547_,
					Component
							.m_237115_("gui.advanced_teleporters.teleporter_2.label_isinlayici_3"),
					24, 109, -16777216, false);

		if (Page2showProcedure.execute(entity))
			guiGraphics
					.m_280056_(
							this.f_96547_,
							ReturnValue6Procedure.execute(entity),
							76,
							94,
							-12829636, false);

		// This text is drawn unconditionally at 12,7, whatever the page state.
		guiGraphics.m_280056_(this.f_96547_,
				ClickprocReturnValueProcedure.execute(entity), 12, 7, -16777216,
				false);
	}

	@Override
	public void m_7856_() {
		// Button bounds below are fixed when each button is built, from the f_97735_ and f_97736_
		// values current at that moment, so buttons only move when m_7856_ runs again.
		super.m_7856_();
		// This pattern holds for every button below. A hidden button is still registered and still
		// receives clicks, so the click handler re-checks the same condition its draw override
		// uses; without that check an invisible button would still send its message.
		button_isinlan = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_isinlan"),
						e -> {
							if (Page2showProcedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												0, x, y, z));
								// The same action then runs on the client, right after the packet
								// is queued, with the identical id and coordinates.
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 0, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 93, this.f_97736_ + 18, 61, 20)
				.build(builder -> new Button(builder) {
					// This override only suppresses drawing; hovering and clicks still reach the
					// button, which is why the click handler repeats the check.
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Page2showProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		// The button is stored under the key "button:" plus its field name, replacing any entry an
		// earlier m_7856_ call left there.
		guistate.put("button:button_isinlan", button_isinlan);
		this.m_142416_(button_isinlan);
		button_sifirla = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_sifirla"),
						e -> {
							if (Page2showProcedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												1, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 1, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 221, this.f_97736_ + 18, 61, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Page2showProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_sifirla", button_sifirla);
		this.m_142416_(button_sifirla);
		// The kaydet column is checked with Remote2Procedure rather than Page2showProcedure. It
		// can therefore show while the other two columns are hidden, or the reverse.
		button_kaydet = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_kaydet"),
						e -> {
							if (Remote2Procedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												2, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 2, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 160, this.f_97736_ + 18, 56, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Remote2Procedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_kaydet", button_kaydet);
		this.m_142416_(button_kaydet);
		// The id literals follow creation order, not column order. The first row is 0 isinlan, 1
		// sifirla, 2 kaydet, while the second row is 3 isinlan1, 4 kaydet1, 5 sifirla1. The id is
		// the only field in the message that tells buttons apart, so changing one changes which
		// press the receiver sees.
		button_isinlan1 = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_isinlan1"),
						e -> {
							if (Page2showProcedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												3, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 3, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 93, this.f_97736_ + 60, 61, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Page2showProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_isinlan1", button_isinlan1);
		this.m_142416_(button_isinlan1);
		// At 56 wide, the kaydet buttons fit between the other columns. The first column ends at
		// 93+61=154, this one spans 160 to 216, and the last starts at 221, leaving gaps of 6 and
		// 5 pixels.
		button_kaydet1 = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_kaydet1"),
						e -> {
							if (Remote2Procedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												4, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 4, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 160, this.f_97736_ + 60, 56, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Remote2Procedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_kaydet1", button_kaydet1);
		this.m_142416_(button_kaydet1);
		button_sifirla1 = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_sifirla1"),
						e -> {
							if (Page2showProcedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												5, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 5, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 221, this.f_97736_ + 60, 61, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Page2showProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_sifirla1", button_sifirla1);
		this.m_142416_(button_sifirla1);
		// This button and the next are the two 30 by 20 buttons in the bottom corners, at x 5 and
		// x 265, on either side of the page number. Each has its own check,
		// ButtonLeftHideProcedure and ButtonRightHideProcedure, and they take ids 6 and 7, between
		// the second and third rows.
		button_empty = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_empty"),
						e -> {
							if (ButtonLeftHideProcedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												6, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 6, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 5, this.f_97736_ + 141, 30, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (ButtonLeftHideProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_empty1"),
						e -> {
							if (ButtonRightHideProcedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												7, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 7, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 265, this.f_97736_ + 141, 30, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (ButtonRightHideProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// The third row, at y 104, uses ids 8, 9 and 10 in column order.
		button_isinlan2 = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_isinlan2"),
						e -> {
							if (Page2showProcedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												8, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 8, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 93, this.f_97736_ + 104, 61, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Page2showProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_isinlan2", button_isinlan2);
		this.m_142416_(button_isinlan2);
		button_kaydet2 = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_kaydet2"),
						e -> {
							if (Remote2Procedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												9, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 9, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 160, this.f_97736_ + 104, 56, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Remote2Procedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_kaydet2", button_kaydet2);
		this.m_142416_(button_kaydet2);
		// This is the last of the eleven buttons. Its right edge is 221+61=282, which stays inside
		// the 300-wide panel.
		button_sifirla2 = Button
				.m_253074_(
						Component
								.m_237115_("gui.advanced_teleporters.teleporter_2.button_sifirla2"),
						e -> {
							if (Page2showProcedure.execute(entity)) {
								AdvancedTeleportersMod.PACKET_HANDLER
										.sendToServer(new Teleporter2ButtonMessage(
												10, x, y, z));
								Teleporter2ButtonMessage
										.handleButtonAction(entity, 10, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 221, this.f_97736_ + 104, 61, 20)
				.build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX,
							int mouseY, float partialTicks) {
						if (Page2showProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY,
									partialTicks);
					}
				});
		guistate.put("button:button_sifirla2", button_sifirla2);
		this.m_142416_(button_sifirla2);
	}
}
