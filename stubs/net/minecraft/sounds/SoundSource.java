// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: the sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	/**
	 * Only two of Minecraft's categories exist here.
	 */
	BLOCKS, PLAYERS
}
