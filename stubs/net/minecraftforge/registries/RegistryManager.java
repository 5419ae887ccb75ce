// Stand-in for Forge's net.minecraftforge.registries.RegistryManager: finds a registry by its key.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryManager {
	public static final RegistryManager ACTIVE = new RegistryManager();

	public <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
		ForgeRegistries.CREATIVE_MODE_TABS.getRegistryKey();
		return (ForgeRegistry<V>) ForgeRegistry.BY_KEY.get(key);
	}

	/**
	 * The registries in the order the game fills them.
	 */
	public List<ForgeRegistry<?>> inOrder() {
		List<ForgeRegistry<?>> order = new ArrayList<>();
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS, ForgeRegistries.MENU_TYPES, ForgeRegistries.CREATIVE_MODE_TABS))
			order.add((ForgeRegistry<?>) registry);
		return order;
	}
}
