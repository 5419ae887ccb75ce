// Stand-in for Minecraft's net.minecraft.util.RandomSource: the random source handed to block ticks.
package net.minecraft.util;

public interface RandomSource {
	static RandomSource m_216327_() {
		return new RandomSource() {
		};
	}
}
