// Stand-in for Minecraft's net.minecraft.server.Bootstrap: puts the vanilla entries the mod looks up into the registries.
package net.minecraft.server;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers only two sounds, two blocks, three items and the item entity type, not all the vanilla
 * content the game's bootstrap loads.
 */
public class Bootstrap {
	private static boolean isBootstrapped;

	public static void m_135870_() {
		if (isBootstrapped)
			return;
		isBootstrapped = true;
		for (String sound : new String[]{"block.enchantment_table.use", "entity.ender_eye.death"})
			ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(sound), SoundEvent.m_262824_(new ResourceLocation(sound)));
		ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
		ForgeRegistries.BLOCKS.register(new ResourceLocation("iron_block"), Blocks.f_50075_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
		ForgeRegistries.ITEMS.register(new ResourceLocation("iron_block"), new BlockItem(Blocks.f_50075_, new Item.Properties()));
		ForgeRegistries.ITEMS.register(new ResourceLocation("copper_ingot"), Items.f_151052_);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("item"), EntityType.f_20461_);
	}
}
