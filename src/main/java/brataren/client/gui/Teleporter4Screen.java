/*
 * Builds the client-side screen for a Teleporter4Menu: it draws a 300 by 166 background, three
 * rows of item icons, labels and buttons, plus a page number, two paging buttons and a header
 * text. Nearly every draw and click is gated by a procedure evaluated against the menu's player
 * each time, so rows appear or vanish as that player's state changes, with no explicit refresh.
 * Each button sends a Teleporter4ButtonMessage carrying its numeric id and the menu's x, y, z to
 * the server, then runs the same id through handleButtonAction locally. The buttons are also
 * published into the static guistate map shared with the menu.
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
import brataren.network.Teleporter4ButtonMessage;
import brataren.procedures.ButtonLeftHideProcedure;
import brataren.procedures.ButtonRightHideProcedure;
import brataren.procedures.ClickprocReturnValueProcedure;
import brataren.procedures.IsRemoteSignalProcedure;
import brataren.procedures.Page4showProcedure;
import brataren.procedures.PageNumberReturnValueProcedure;
import brataren.procedures.Remote4Procedure;
import brataren.procedures.ReturnValue10Procedure;
import brataren.procedures.ReturnValue11Procedure;
import brataren.procedures.ReturnValue12Procedure;
import brataren.world.inventory.Teleporter4Menu;

/**
 * Screen bound to Teleporter4Menu; all positions and the message coordinates come from the menu
 * instance passed to the constructor.
 */
public class Teleporter4Screen extends AbstractContainerScreen<Teleporter4Menu> {
	/**
	 * Static and taken from Teleporter4Menu, so every open Teleporter4Screen writes into the same
	 * map; later screens overwrite the same "button:..." keys rather than adding new ones.
	 */
	private final static HashMap<String, Object> guistate = Teleporter4Menu.guistate;
	private final Level world;
	/**
	 * Block coordinates copied from the menu once; every button message reuses them so the server
	 * can locate what the menu was opened on.
	 */
	private final int x, y, z;
	/**
	 * Player passed to every visibility and click predicate below; a null here would reach each
	 * procedure call on every frame.
	 */
	final Player entity;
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

	/**
	 * Copies world, coordinates and player from the container, then fixes the panel size, so the
	 * container must already hold these values when the screen is built.
	 */
	public Teleporter4Screen(Teleporter4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 300 and 166 are reused in m_7286_ as both the drawn region and the texture dimensions,
		// so the background image is expected at exactly this size; the right paging button at x
		// offset 265 with width 30 ends at 295, inside the 300 width.
		this.f_97726_ = 300;
		this.f_97727_ = 166;
	}

	/**
	 * Background image drawn first in m_7286_, beneath the conditional icons.
	 */
	private static final ResourceLocation texture = new ResourceLocation("advanced_teleporters:textures/screens/teleporter_4.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Calls m_280273_ before super.m_88315_ and m_280072_ after it; that order puts the first
		// call underneath everything super draws and the last one on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader color to opaque white and turns on default blending so the PNGs keep
		// their transparency; blending is switched off again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws the full background anchored at f_97735_, f_97736_, using the 300 by 166 panel
		// size for both the region and the texture size so the image is not scaled or tiled.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Extra 16 by 16 icon shown only while IsRemoteSignalProcedure holds for the player,
		// placed in the header area beside the text drawn at 12, 7 in m_280003_.
		if (IsRemoteSignalProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/helditembase.png"), this.f_97735_ + 54, this.f_97736_ + 4, 0, 0, 16, 16, 16, 16);
		}
		// Row icons at y offsets 20, 62 and 105 sit beside the three button rows at 18, 60 and
		// 104; each re-runs Page4showProcedure, so all three appear or hide together.
		if (Page4showProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/rotten_flesh.png"), this.f_97735_ + 5, this.f_97736_ + 20, 0, 0, 16, 16, 16, 16);
		}
		if (Page4showProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/bone.png"), this.f_97735_ + 5, this.f_97736_ + 62, 0, 0, 16, 16, 16, 16);
		}
		if (Page4showProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/gunpowder.png"), this.f_97735_ + 6, this.f_97736_ + 105, 0, 0, 16, 16, 16, 16);
		}
		// Turns blending back off so it does not stay enabled after this background pass.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here: it calls m_6915_ on f_96541_.f_91074_ and returns true, so
		// super.m_7933_ never sees that key; every other key falls through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Only delegates to super; kept as an explicit override with no added behavior.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike m_7286_, these coordinates carry no f_97735_/f_97736_ offset. -16777216 is
		// 0xFF000000 and -12829636 is 0xFF3C3C3C, and each call passes false as its last argument.
		if (Page4showProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter_4.label_teleporter_1"), 22, 23, -16777216, false);
		// Row text comes from ReturnValue10/11/12Procedure as plain strings, recomputed every
		// frame, for the rows at y 8, 50 and 94.
		if (Page4showProcedure.execute(entity))
			guiGraphics.m_280056_(this.f_96547_, ReturnValue10Procedure.execute(entity), 76, 8, -12829636, false);
		if (Page4showProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter_4.label_isinlayici_2"), 22, 65, -16777216, false);
		if (Page4showProcedure.execute(entity))
			guiGraphics.m_280056_(this.f_96547_, ReturnValue11Procedure.execute(entity), 76, 50, -12829636, false);
		// Drawn with no Page4showProcedure check, so the page number stays visible even when the
		// row contents are hidden.
		guiGraphics.m_280056_(this.f_96547_, PageNumberReturnValueProcedure.execute(entity), 130, 147, -12829636, false);
		// Also unconditional, unlike the three row labels around it.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter_4.label_empty"), 17, 101, -12829636, false);
		if (Page4showProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter_4.label_isinlayici_3"), 22, 109, -16777216, false);
		if (Page4showProcedure.execute(entity))
			guiGraphics.m_280056_(this.f_96547_, ReturnValue12Procedure.execute(entity), 76, 94, -12829636, false);
		// Header string from ClickprocReturnValueProcedure, drawn on every frame regardless of
		// page.
		guiGraphics.m_280056_(this.f_96547_, ClickprocReturnValueProcedure.execute(entity), 12, 7, -16777216, false);
	}

	@Override
	public void m_7856_() {
		// Runs first; every button below is positioned from f_97735_ and f_97736_, which are read
		// after this call.
		super.m_7856_();
		// Each button follows one pattern: a click handler gated by a predicate, a position plus
		// size from m_252987_, and a subclass whose m_88315_ skips drawing when the same predicate
		// is false. Here id 0 sits at row offset 18, column offset 93.
		button_isinlan = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_isinlan"), e -> {
			if (Page4showProcedure.execute(entity)) {
				// Sends the id to the server first, then applies the same id locally via
				// handleButtonAction, so both sides branch on the same value; a predicate that is
				// false skips both calls.
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(0, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 93, this.f_97736_ + 18, 61, 20).build(builder -> new Button(builder) {
			// Only drawing is suppressed; the button stays registered, so a click on a hidden
			// button still reaches the handler, which re-checks the predicate and does nothing.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Page4showProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		// Published under a fixed key so code holding guistate can reach this instance; reopening
		// the screen replaces the entry.
		guistate.put("button:button_isinlan", button_isinlan);
		// m_142416_ registers the button with the screen; the order of these calls is the order
		// the buttons are added.
		this.m_142416_(button_isinlan);
		// Id 1 at column offset 221 in the first row, created before id 2, so ids in this row do
		// not follow left-to-right order (0 at 93, 2 at 160, 1 at 221).
		button_sifirla = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_sifirla"), e -> {
			if (Page4showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(1, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 221, this.f_97736_ + 18, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Page4showProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_sifirla", button_sifirla);
		this.m_142416_(button_sifirla);
		// The kaydet buttons, ids 2, 4 and 9, are gated by Remote4Procedure rather than
		// Page4showProcedure, so they can show or hide apart from the rest of their row; they are
		// also narrower, width 56 against 61.
		button_kaydet = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_kaydet"), e -> {
			if (Remote4Procedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(2, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 160, this.f_97736_ + 18, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Remote4Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_kaydet", button_kaydet);
		this.m_142416_(button_kaydet);
		// Second row at offset 60 uses ids 3, 4 and 5 in left-to-right order.
		button_isinlan1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_isinlan1"), e -> {
			if (Page4showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(3, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 93, this.f_97736_ + 60, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Page4showProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_isinlan1", button_isinlan1);
		this.m_142416_(button_isinlan1);
		button_kaydet1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_kaydet1"), e -> {
			if (Remote4Procedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(4, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 160, this.f_97736_ + 60, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Remote4Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_kaydet1", button_kaydet1);
		this.m_142416_(button_kaydet1);
		button_sifirla1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_sifirla1"), e -> {
			if (Page4showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(5, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 221, this.f_97736_ + 60, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Page4showProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_sifirla1", button_sifirla1);
		this.m_142416_(button_sifirla1);
		// Left paging button, id 6, at offsets 5, 141, shown and clickable only while
		// ButtonLeftHideProcedure holds.
		button_empty = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_empty"), e -> {
			if (ButtonLeftHideProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(6, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 5, this.f_97736_ + 141, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ButtonLeftHideProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Right paging button, id 7, at offset 265, gated by ButtonRightHideProcedure, so either
		// arrow can be hidden on its own.
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_empty1"), e -> {
			if (ButtonRightHideProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(7, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 265, this.f_97736_ + 141, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ButtonRightHideProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Third row at offset 104 continues after the paging ids, taking ids 8, 9 and 10; ids run
		// 0 to 10 with no gaps across all eleven buttons.
		button_isinlan2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_isinlan2"), e -> {
			if (Page4showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(8, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 93, this.f_97736_ + 104, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Page4showProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_isinlan2", button_isinlan2);
		this.m_142416_(button_isinlan2);
		button_kaydet2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_kaydet2"), e -> {
			if (Remote4Procedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(9, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 160, this.f_97736_ + 104, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Remote4Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_kaydet2", button_kaydet2);
		this.m_142416_(button_kaydet2);
		// Last button, id 10; any new button needs a fresh id and its own guistate key to avoid
		// overwriting an existing entry.
		button_sifirla2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_4.button_sifirla2"), e -> {
			if (Page4showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter4ButtonMessage(10, x, y, z));
				Teleporter4ButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 221, this.f_97736_ + 104, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (Page4showProcedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		});
		guistate.put("button:button_sifirla2", button_sifirla2);
		this.m_142416_(button_sifirla2);
	}
}
