/*
 * Registers the four teleporter menu types through IForgeMenuType, so that when a menu opens on
 * the client its constructor receives the extra data the server wrote.
 */
package brataren.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import brataren.world.inventory.Teleporter2Menu;
import brataren.world.inventory.Teleporter3Menu;
import brataren.world.inventory.Teleporter4Menu;
import brataren.world.inventory.TeleporterMenu;

public class AdvancedTeleportersModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "advanced_teleporters");
	/**
	 * Each menu class therefore needs a constructor that takes the window id, the player inventory
	 * and the data buffer. The screens class binds these same handles to its screen classes.
	 */
	public static final RegistryObject<MenuType<TeleporterMenu>> TELEPORTER = REGISTRY.register("teleporter", () -> IForgeMenuType.create(TeleporterMenu::new));
	public static final RegistryObject<MenuType<Teleporter2Menu>> TELEPORTER_2 = REGISTRY.register("teleporter_2", () -> IForgeMenuType.create(Teleporter2Menu::new));
	public static final RegistryObject<MenuType<Teleporter3Menu>> TELEPORTER_3 = REGISTRY.register("teleporter_3", () -> IForgeMenuType.create(Teleporter3Menu::new));
	public static final RegistryObject<MenuType<Teleporter4Menu>> TELEPORTER_4 = REGISTRY.register("teleporter_4", () -> IForgeMenuType.create(Teleporter4Menu::new));
}
