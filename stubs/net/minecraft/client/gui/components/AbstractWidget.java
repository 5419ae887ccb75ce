// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget: position, message, active/visible flags and left-click handling.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	private int f_93620_;
	private int f_93621_;
	protected int f_93618_;
	protected int f_93619_;
	private Component f_93614_;
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.f_93620_ = x;
		this.f_93621_ = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.f_93614_ = message;
	}

	/** render */
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Unlike Minecraft's render, this stub does not update the hover state or tooltip before
		// drawing.
		if (this.f_93624_)
			this.m_87963_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/** renderWidget */
	protected abstract void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

	/** onClick */
	public void m_5716_(double mouseX, double mouseY) {
	}

	/** mouseClicked: only the left button (0) clicks */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (this.f_93623_ && this.f_93624_ && button == 0 && this.m_93680_(mouseX, mouseY)) {
			// Unlike Minecraft, which plays the button click sound before calling onClick, this
			// stub only calls onClick.
			this.m_5716_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	/** clicked */
	protected boolean m_93680_(double mouseX, double mouseY) {
		return this.f_93623_ && this.f_93624_ && mouseX >= this.m_252754_() && mouseY >= this.m_252907_() && mouseX < this.m_252754_() + this.f_93618_ && mouseY < this.m_252907_() + this.f_93619_;
	}

	/** getMessage */
	public Component m_6035_() {
		return this.f_93614_;
	}

	/** getX */
	public int m_252754_() {
		return this.f_93620_;
	}

	/** getY */
	public int m_252907_() {
		return this.f_93621_;
	}

	/** getWidth */
	public int m_5711_() {
		return this.f_93618_;
	}

	/** getHeight */
	public int m_93694_() {
		return this.f_93619_;
	}
}
