// Stand-in for Minecraft's net.minecraft.core.Direction: the block faces.
package net.minecraft.core;

/**
 * Only UP exists here; Minecraft has six faces.
 */
public enum Direction {
	UP
}
