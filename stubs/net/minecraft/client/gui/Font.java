// Stand-in for Minecraft's net.minecraft.client.gui.Font: no glyphs, every character is 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
	public Font() {
	}

	/** width */
	public int m_92895_(String text) {
		return text.length() * 6;
	}
}
