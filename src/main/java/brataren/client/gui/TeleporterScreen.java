/*
 * A client-side panel for a TeleporterMenu. It draws a 300 by 166 background, a few icons, labels
 * and text values, and eleven buttons arranged in three rows plus two bottom-corner buttons. The
 * constructor copies the world, block position and player from the menu, and m_7856_ builds the
 * buttons, stores each in the menu's static guistate map and adds it to the screen. Each button is
 * drawn and acts only while its gating procedure returns true for the player. A click sends a
 * TeleporterButtonMessage with the button index and block position to the server, and also runs
 * the same handler locally.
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
import brataren.network.TeleporterButtonMessage;
import brataren.procedures.ButtonLeftHideProcedure;
import brataren.procedures.ButtonRightHideProcedure;
import brataren.procedures.ClickprocReturnValueProcedure;
import brataren.procedures.IsRemoteSignalProcedure;
import brataren.procedures.Page1showProcedure;
import brataren.procedures.PageNumberReturnValueProcedure;
import brataren.procedures.Remote1Procedure;
import brataren.procedures.ReturnValue3Procedure;
import brataren.procedures.ReturnValueProcedure;
import brataren.procedures.Returnvalue2Procedure;
import brataren.world.inventory.TeleporterMenu;

public class TeleporterScreen extends AbstractContainerScreen<TeleporterMenu> {
	/**
	 * Alias of the menu's static map, so every screen instance shares it. Because the keys are
	 * fixed strings, each init overwrites the previous instance's button entries instead of adding
	 * new ones.
	 */
	private final static HashMap<String, Object> guistate = TeleporterMenu.guistate;
	private final Level world;
	/**
	 * Block position of the teleporter, copied once from the menu and sent unchanged with every
	 * button message.
	 */
	private final int x, y, z;
	/**
	 * Player passed to every procedure call; these calls decide what is drawn and what reacts to
	 * clicks.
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

	public TeleporterScreen(TeleporterMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height. The background blit uses them as both the drawn size and the
		// texture size, so the image is mapped one to one.
		this.f_97726_ = 300;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("advanced_teleporters:textures/screens/teleporter.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the base call at m_280273_ darkens the world first, then the super call
		// draws background, slots and labels, and m_280072_ draws any hovered-slot tooltip last so
		// it lies on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending, so transparent
		// pixels in the PNG icons show the background beneath. Blending is switched off again at
		// the end so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Each of the three row icons sits at x offset 6, with y values 19, 60 and 105 roughly
		// matching the button rows at 18, 60 and 104. Each icon is drawn at its native 16 by 16
		// size.
		if (Page1showProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/dark_oak_door.png"), this.f_97735_ + 6, this.f_97736_ + 19, 0, 0, 16, 16, 16, 16);
		}
		if (Page1showProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/raw_iron.png"), this.f_97735_ + 6, this.f_97736_ + 60, 0, 0, 16, 16, 16, 16);
		}
		if (Page1showProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/bell.png"), this.f_97735_ + 6, this.f_97736_ + 105, 0, 0, 16, 16, 16, 16);
		}
		// Drawn regardless of page, only when IsRemoteSignalProcedure holds; it sits near the top
		// left at 54,4.
		if (IsRemoteSignalProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/helditembase.png"), this.f_97735_ + 54, this.f_97736_ + 4, 0, 0, 16, 16, 16, 16);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW escape key. It closes the container through the client's player and
		// returns true, so the base handler never sees the key.
		if (key == 256) {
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
		// Text coordinates here are relative to the panel's top left, unlike the background blit,
		// which adds the panel origin itself. -16777216 is opaque black (0xFF000000) and -12829636
		// is opaque dark grey (0xFF3C3C3C). Each row label sits 5 pixels below its button's top
		// edge, for example 23 for the row at 18.
		if (Page1showProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter.label_teleporter_1"), 24, 23, -16777216, false);
		if (Page1showProcedure.execute(entity))
			guiGraphics.m_280056_(this.f_96547_, ReturnValueProcedure.execute(entity), 76, 8, -12829636, false);
		if (Page1showProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter.label_isinlayici_2"), 24, 65, -16777216, false);
		if (Page1showProcedure.execute(entity))
			guiGraphics.m_280056_(this.f_96547_, Returnvalue2Procedure.execute(entity), 76, 50, -12829636, false);
		// Drawn on every page, centred horizontally between the two corner buttons at the bottom.
		guiGraphics.m_280056_(this.f_96547_, PageNumberReturnValueProcedure.execute(entity), 130, 147, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter.label_empty"), 17, 101, -12829636, false);
		if (Page1showProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter.label_isinlayici_3"), 24, 109, -16777216, false);
		if (Page1showProcedure.execute(entity))
			guiGraphics.m_280056_(this.f_96547_, ReturnValue3Procedure.execute(entity), 76, 94, -12829636, false);
		// Procedure-supplied text in the top-left corner, shown on every page.
		guiGraphics.m_280056_(this.f_96547_, ClickprocReturnValueProcedure.execute(entity), 12, 7, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Every button follows the same pattern. A translated label, an onPress that re-checks the
		// gating procedure, a fixed position computed from the panel origin at init time, and an
		// anonymous subclass that skips drawing while that procedure is false.
		button_isinlan = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_isinlan"), e -> {
			if (Page1showProcedure.execute(entity)) {
				// The server copy is sent first, then the same index is handled on this side at
				// once. Both must use the same index, because the index alone tells the handler
				// which button was pressed.
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(0, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 93, this.f_97736_ + 18, 61, 20).build(builder -> new Button(builder) {
			// Only drawing is suppressed here; the widget is still added and can receive clicks.
			// That is why onPress repeats the same procedure check, and removing either check
			// would make hidden buttons either visible or clickable.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Page1showProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		// Stored under "button:" plus the field name so code holding the shared map can look up
		// the live widget.
		guistate.put("button:button_isinlan", button_isinlan);
		this.m_142416_(button_isinlan);
		button_sifirla = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_sifirla"), e -> {
			if (Page1showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(1, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 221, this.f_97736_ + 18, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Page1showProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_sifirla", button_sifirla);
		this.m_142416_(button_sifirla);
		// The middle column, 56 pixels wide at x 160, is gated by Remote1Procedure instead of
		// Page1showProcedure. It can therefore be shown or hidden on its own, separately from the
		// other two columns of each row.
		button_kaydet = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_kaydet"), e -> {
			if (Remote1Procedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(2, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 160, this.f_97736_ + 18, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Remote1Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_kaydet", button_kaydet);
		this.m_142416_(button_kaydet);
		button_isinlan1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_isinlan1"), e -> {
			if (Page1showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(3, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 93, this.f_97736_ + 60, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Page1showProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_isinlan1", button_isinlan1);
		this.m_142416_(button_isinlan1);
		button_kaydet1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_kaydet1"), e -> {
			if (Remote1Procedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(4, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 160, this.f_97736_ + 60, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Remote1Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_kaydet1", button_kaydet1);
		this.m_142416_(button_kaydet1);
		// Second row, index 5. Columns are 93 to 154, 160 to 216 and 221 to 282, leaving small
		// gaps and staying inside the 300-wide panel.
		button_sifirla1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_sifirla1"), e -> {
			if (Page1showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(5, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 221, this.f_97736_ + 60, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Page1showProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_sifirla1", button_sifirla1);
		this.m_142416_(button_sifirla1);
		// The bottom corner buttons are 30 by 20 at y 141, ending at 161 within the 166-high
		// panel. The left one, index 6, and the right one, index 7, each follow their own hide
		// procedure rather than the page check.
		button_empty = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_empty"), e -> {
			if (ButtonLeftHideProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(6, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 5, this.f_97736_ + 141, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ButtonLeftHideProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_empty1"), e -> {
			if (ButtonRightHideProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(7, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 265, this.f_97736_ + 141, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ButtonRightHideProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Third row at y 104, using indexes 8 to 10 in the same left-to-right order as the first
		// two rows.
		button_isinlan2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_isinlan2"), e -> {
			if (Page1showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(8, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 93, this.f_97736_ + 104, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Page1showProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_isinlan2", button_isinlan2);
		this.m_142416_(button_isinlan2);
		button_kaydet2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_kaydet2"), e -> {
			if (Remote1Procedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(9, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 160, this.f_97736_ + 104, 56, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Remote1Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_kaydet2", button_kaydet2);
		this.m_142416_(button_kaydet2);
		// Last button, index 10; indexes 0 to 10 are each used exactly once across the eleven
		// buttons.
		button_sifirla2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter.button_sifirla2"), e -> {
			if (Page1showProcedure.execute(entity)) {
				AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new TeleporterButtonMessage(10, x, y, z));
				TeleporterButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 221, this.f_97736_ + 104, 61, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (Page1showProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_sifirla2", button_sifirla2);
		this.m_142416_(button_sifirla2);
	}
}
