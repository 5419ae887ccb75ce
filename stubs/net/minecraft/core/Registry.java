// Stand-in for Minecraft's net.minecraft.core.Registry: only the type that names a registry's key.
package net.minecraft.core;

public interface Registry<T> {
}
