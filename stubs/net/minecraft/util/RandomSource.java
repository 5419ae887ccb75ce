// Stand-in for Minecraft's net.minecraft.util.RandomSource: the random source handed to block ticks.
package net.minecraft.util;

public interface RandomSource {
	int m_188503_(int bound);

	static RandomSource m_216327_() {
		java.util.Random random = new java.util.Random();
		return random::nextInt;
	}
}
