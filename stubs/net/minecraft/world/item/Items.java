// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod and the host name.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item f_41852_ = new BlockItem(Blocks.f_50016_, new Item.Properties());
	public static final Item f_151052_ = new Item(new Item.Properties());
}
