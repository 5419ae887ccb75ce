// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingContainer: the player's crafting grid; holds nothing here.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
}
