// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: draws nothing, records each text, texture and button drawn, at its screen position (the pose translation applied).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public record DrawnText(String text, int x, int y, int color) {
	}

	public record DrawnBlit(ResourceLocation texture, int x, int y, int width, int height) {
	}

	public record DrawnButton(String message, int x, int y, int width, int height) {
	}

	public final List<DrawnText> texts = new ArrayList<>();
	public final List<DrawnBlit> blits = new ArrayList<>();
	public final List<DrawnButton> buttons = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public GuiGraphics() {
	}

	/** pose */
	public PoseStack m_280168_() {
		return this.pose;
	}

	/** drawString; returns the x where the text ends */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		this.texts.add(new DrawnText(text, screenX(x), screenY(y), color));
		return x + font.m_92895_(text) + (dropShadow ? 1 : 0);
	}

	/** drawString */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text.getString(), x, y, color, dropShadow);
	}

	/** blit; a texture missing from the classpath fails as the game's missing texture would */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String resource = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
		// The game draws its missing-texture pattern instead of throwing.
		if (GuiGraphics.class.getClassLoader().getResource(resource) == null)
			throw new IllegalStateException("Missing texture " + texture + " (" + resource + ")");
		// u, v and the texture size are ignored here, where the game uses them to pick the region
		// drawn.
		this.blits.add(new DrawnBlit(texture, screenX(x), screenY(y), width, height));
	}

	/** Host plumbing: a button's render records it here. */
	public void drawButton(AbstractWidget widget) {
		this.buttons.add(new DrawnButton(widget.m_6035_().getString(), screenX(widget.m_252754_()), screenY(widget.m_252907_()), widget.m_5711_(), widget.m_93694_()));
	}

	private int screenX(int x) {
		return Math.round(x + this.pose.translation()[0]);
	}

	private int screenY(int y) {
		return Math.round(y + this.pose.translation()[1]);
	}

	/** Everything drawn, one per line: textures, then buttons, then texts. */
	public List<String> describe() {
		List<String> lines = new ArrayList<>();
		for (DrawnBlit blit : this.blits)
			lines.add("texture " + blit.texture() + " at " + blit.x() + "," + blit.y() + " size " + blit.width() + "x" + blit.height());
		for (DrawnButton button : this.buttons)
			lines.add("button [" + button.message() + "] at " + button.x() + "," + button.y() + " size " + button.width() + "x" + button.height());
		for (DrawnText text : this.texts)
			lines.add("text \"" + text.text() + "\" at " + text.x() + "," + text.y());
		return lines;
	}

	@Override
	public String toString() {
		return String.join("\n", describe());
	}
}
