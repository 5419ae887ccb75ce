// Stand-in for Minecraft's net.minecraft.world.entity.MobSpawnType: why a mob spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
	MOB_SUMMONED
}
