// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory: mob spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, MISC
}
