// Stand-in for Minecraft's net.minecraft.client.gui.components.Button (with Forge's Builder.build(Function)): a clickable widget that runs its OnPress.
package net.minecraft.client.gui.components;

import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	protected final Button.OnPress f_93717_;

	protected Button(Button.Builder builder) {
		super(builder.x, builder.y, builder.width, builder.height, builder.message);
		this.f_93717_ = builder.onPress;
	}

	/** builder */
	public static Button.Builder m_253074_(Component message, Button.OnPress onPress) {
		return new Button.Builder(message, onPress);
	}

	/** onPress */
	public void m_5691_() {
		this.f_93717_.m_93750_(this);
	}

	/** onClick */
	@Override
	public void m_5716_(double mouseX, double mouseY) {
		this.m_5691_();
	}

	/** renderWidget: records the button in the GuiGraphics */
	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Unlike Minecraft, which draws the button texture and its message, this stub draws
		// nothing and only records the button.
		guiGraphics.drawButton(this);
	}

	public interface OnPress {
		void m_93750_(Button button);
	}

	public static class Builder {
		private final Component message;
		private final Button.OnPress onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		public Builder(Component message, Button.OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/** bounds */
		public Button.Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public Button build(Function<Button.Builder, Button> builder) {
			return builder.apply(this);
		}
	}
}
