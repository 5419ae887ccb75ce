/*
 * Client screen for a teleporter menu page with three rows, each holding an icon, a translated
 * label, a text value from a procedure and three buttons, plus two buttons in the bottom corners
 * and a page-number line. Nearly every element depends on a procedure evaluated against the player
 * on each frame, and one check guards both drawing and clicking a given button. A click sends a
 * Teleporter3ButtonMessage with a fixed button id and the block position to the server, and also
 * runs handleButtonAction locally with the same arguments. Every button is also stored in the
 * static guistate map that this class shares with Teleporter3Menu.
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
import brataren.network.Teleporter3ButtonMessage;
import brataren.procedures.ButtonLeftHideProcedure;
import brataren.procedures.ButtonRightHideProcedure;
import brataren.procedures.ClickprocReturnValueProcedure;
import brataren.procedures.IsRemoteSignalProcedure;
import brataren.procedures.Page3showProcedure;
import brataren.procedures.PageNumberReturnValueProcedure;
import brataren.procedures.Remote3Procedure;
import brataren.procedures.ReturnValue7Procedure;
import brataren.procedures.ReturnValue8Procedure;
import brataren.procedures.ReturnValue9Procedure;
import brataren.world.inventory.Teleporter3Menu;

public class Teleporter3Screen extends AbstractContainerScreen<Teleporter3Menu> {
    /**
     * Same map instance as Teleporter3Menu.guistate, so button entries put here can be read
     * through the menu class. Keys are "button:" followed by the field name, and a later m_7856_
     * run replaces earlier entries under the same keys.
     */
    private final static HashMap<String, Object> guistate = Teleporter3Menu.guistate;
    private final Level world;
    /**
     * Block position copied from the menu; every button message carries these three values
     * unchanged.
     */
    private final int x, y, z;
    /**
     * Player passed to every visibility procedure and to handleButtonAction.
     */
    final Player entity;

    /**
     * Three rows of three buttons plus two corner buttons; the suffix 1 or 2 marks the second or
     * third row.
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

    public Teleporter3Screen(Teleporter3Menu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The size is 300 by 166, wider than the default, to fit three columns of buttons next to
        // the icons and labels. The background blit below uses these two fields as the texture
        // size as well, so the image file must have exactly these dimensions or it will be
        // stretched.
        this.f_97726_ = 300;
        this.f_97727_ = 166;
    }

    /**
     * Background image, drawn at the full screen size in m_7286_.
     */
    private static final ResourceLocation texture = new ResourceLocation("advanced_teleporters:textures/screens/teleporter_3.png");

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // Resets the shader color to opaque white and enables blending before the blits. This
        // keeps the icons from being tinted by a color left over from earlier drawing and lets
        // their transparent pixels blend with the background.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Drawn at f_97735_ and f_97736_, with a texture region equal to the screen size of 300 by
        // 166 pixels.
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        // Each 16 by 16 icon sits at the left of its row, at y offsets 20, 62 and 106, and is
        // shown only while Page3showProcedure returns true. The procedure is called again for each
        // icon on every frame.
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/ender_eye.png"), this.f_97735_ + 6, this.f_97736_ + 20, 0, 0, 16, 16, 16, 16);
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/shulker_shell.png"), this.f_97735_ + 6, this.f_97736_ + 62, 0, 0, 16, 16, 16, 16);
        // Drawn at offset 54, 4 whenever IsRemoteSignalProcedure returns true, whatever
        // Page3showProcedure returns.
        if (IsRemoteSignalProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/helditembase.png"), this.f_97735_ + 54, this.f_97736_ + 4, 0, 0, 16, 16, 16, 16);
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("advanced_teleporters:textures/screens/amethyst_shard.png"), this.f_97735_ + 7, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
        // Blending is turned off again so later drawing does not inherit it.
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is handled here without calling the superclass: m_6915_ is called on the
        // client player and true is returned, so no other handler receives that key. All other
        // keys go to the superclass.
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

    /**
     * Positions here omit the f_97735_ and f_97736_ offsets that the background blits add.
     * Translated labels go through m_280614_ as Components, and procedure results go through
     * m_280056_. In each row the label is 3 pixels below its icon's top and the value text 15
     * pixels above the label; for example, in row one the icon is at 20, the label at 23 and the
     * value at 8.
     */
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter_3.label_teleporter_1"), 24, 23, -16777216, false);
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280056_(this.f_96547_, ReturnValue7Procedure.execute(entity), 76, 8, -12829636, false);
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter_3.label_isinlayici_2"), 24, 65, -16777216, false);
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280056_(this.f_96547_, ReturnValue8Procedure.execute(entity), 76, 50, -12829636, false);
        // Unlike the row text, the page number, the label_empty text and the ClickprocReturnValue
        // text are drawn on every frame with no condition.
        guiGraphics.m_280056_(this.f_96547_, PageNumberReturnValueProcedure.execute(entity), 130, 147, -12829636, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter_3.label_empty"), 17, 101, -12829636, false);
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.advanced_teleporters.teleporter_3.label_isinlayici_3"), 24, 109, -16777216, false);
        if (Page3showProcedure.execute(entity))
            guiGraphics.m_280056_(this.f_96547_, ReturnValue9Procedure.execute(entity), 76, 94, -12829636, false);
        guiGraphics.m_280056_(this.f_96547_, ClickprocReturnValueProcedure.execute(entity), 12, 7, -16777216, false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Every button follows one pattern: the click handler and the render override check the
        // same procedure, so a hidden button is not drawn and its click is ignored. The handler
        // needs its own check because the override only skips drawing; the button is still added
        // and can still receive clicks. On a click that passes the check, the id is sent to the
        // server and the same id is handled on the client.
        this.button_isinlan = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_isinlan"), e -> {
            if (Page3showProcedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(0, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 93, this.f_97736_ + 18, 61, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Page3showProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        // Stored in guistate before m_142416_ adds the button to the screen.
        guistate.put("button:button_isinlan", button_isinlan);
        this.m_142416_(button_isinlan);
        this.button_sifirla = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_sifirla"), e -> {
            if (Page3showProcedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(1, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 221, this.f_97736_ + 18, 61, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Page3showProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_sifirla", button_sifirla);
        this.m_142416_(button_sifirla);
        // The kaydet buttons in all three rows are gated by Remote3Procedure rather than
        // Page3showProcedure, so they can appear or vanish independently of the rest of their row.
        // They are also 56 pixels wide, 5 narrower than the other row buttons.
        this.button_kaydet = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_kaydet"), e -> {
            if (Remote3Procedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(2, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 160, this.f_97736_ + 18, 56, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Remote3Procedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_kaydet", button_kaydet);
        this.m_142416_(button_kaydet);
        // Button ids do not follow column order. Row one sends 0 for isinlan, 1 for sifirla and 2
        // for kaydet, while rows two and three send isinlan, kaydet, sifirla in order (3, 4, 5 and
        // 8, 9, 10). Any code that dispatches on these ids must keep this mapping.
        this.button_isinlan1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_isinlan1"), e -> {
            if (Page3showProcedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(3, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 93, this.f_97736_ + 60, 61, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Page3showProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_isinlan1", button_isinlan1);
        this.m_142416_(button_isinlan1);
        this.button_kaydet1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_kaydet1"), e -> {
            if (Remote3Procedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(4, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 4, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 160, this.f_97736_ + 60, 56, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Remote3Procedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_kaydet1", button_kaydet1);
        this.m_142416_(button_kaydet1);
        this.button_sifirla1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_sifirla1"), e -> {
            if (Page3showProcedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(5, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 5, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 221, this.f_97736_ + 60, 61, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Page3showProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_sifirla1", button_sifirla1);
        this.m_142416_(button_sifirla1);
        // The two 30-pixel corner buttons at y 141 take ids 6 and 7, between rows two and three.
        // The left one is gated by ButtonLeftHideProcedure and the right one by
        // ButtonRightHideProcedure.
        this.button_empty = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_empty"), e -> {
            if (ButtonLeftHideProcedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(6, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 6, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 5, this.f_97736_ + 141, 30, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (ButtonLeftHideProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_empty", button_empty);
        this.m_142416_(button_empty);
        // Right corner: x 265 plus width 30 ends at 295, 5 pixels inside the 300-pixel width,
        // mirroring the left button at x 5.
        this.button_empty1 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_empty1"), e -> {
            if (ButtonRightHideProcedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(7, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 7, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 265, this.f_97736_ + 141, 30, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (ButtonRightHideProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_empty1", button_empty1);
        this.m_142416_(button_empty1);
        // Third row, level with the icon at y 106 and the label at y 109.
        this.button_isinlan2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_isinlan2"), e -> {
            if (Page3showProcedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(8, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 8, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 93, this.f_97736_ + 104, 61, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Page3showProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_isinlan2", button_isinlan2);
        this.m_142416_(button_isinlan2);
        this.button_kaydet2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_kaydet2"), e -> {
            if (Remote3Procedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(9, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 9, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 160, this.f_97736_ + 104, 56, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Remote3Procedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_kaydet2", button_kaydet2);
        this.m_142416_(button_kaydet2);
        // Last button; its id of 10 is the highest this screen sends.
        this.button_sifirla2 = Button.m_253074_(Component.m_237115_("gui.advanced_teleporters.teleporter_3.button_sifirla2"), e -> {
            if (Page3showProcedure.execute(entity)) {
                AdvancedTeleportersMod.PACKET_HANDLER.sendToServer(new Teleporter3ButtonMessage(10, x, y, z));
                Teleporter3ButtonMessage.handleButtonAction(entity, 10, x, y, z);
            }
        }).m_252987_(this.f_97735_ + 221, this.f_97736_ + 104, 61, 20).build(builder -> new Button(builder) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (Page3showProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        });
        guistate.put("button:button_sifirla2", button_sifirla2);
        this.m_142416_(button_sifirla2);
    }
}
