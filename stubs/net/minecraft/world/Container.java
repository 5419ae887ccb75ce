// Stand-in for Minecraft's net.minecraft.world.Container: a slot container; only its type is used.
package net.minecraft.world;

public interface Container {
}
