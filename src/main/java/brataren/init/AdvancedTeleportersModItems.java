/*
 * Registers every item of the mod in one deferred item register. These are standalone items built
 * from their own classes, a block item for each block in the block register, and spawn eggs for
 * the four tiered mob types. Block items go through the block helper, which reuses the block's
 * registry path as the item name so that block and item ids match. Every supplier runs only when
 * the item register is populated, so block and entity handles are resolved at that point rather
 * than when this class loads.
 */
package brataren.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import brataren.item.AltinisinlayicicercevesiItem;
import brataren.item.AnakartItem;
import brataren.item.BaglantisizisinlayicikumandaItem;
import brataren.item.BakirIsinlayiciCercevesiItem;
import brataren.item.BlazecekirdekItem;
import brataren.item.BoslukincisiItem;
import brataren.item.BoyutincisiItem;
import brataren.item.BoyutsalinciItem;
import brataren.item.CamCubukItem;
import brataren.item.ElmasisinlayicicercevesiItem;
import brataren.item.EndcekirdekItem;
import brataren.item.IsinlayicikumandaItem;
import brataren.item.KadiminciItem;
import brataren.item.NetheriteisinlayicicercevesiItem;
import brataren.item.OyulmusnetheriteisinlayiciCercevesiItem;
import brataren.item.RedstoneCubukItem;
import brataren.item.TestItem;

public class AdvancedTeleportersModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "advanced_teleporters");
	/**
	 * Static fields initialise top to bottom, so the order of these declarations is also the order
	 * in which entries are added to the register.
	 */
	public static final RegistryObject<Item> TEST = REGISTRY.register("test", () -> new TestItem());
	/**
	 * For example, the tier_1 block handle yields an item named tier_1 in the same namespace,
	 * placing the block item advanced_teleporters:tier_1 next to its block.
	 */
	public static final RegistryObject<Item> TIER_1 = block(AdvancedTeleportersModBlocks.TIER_1);
	public static final RegistryObject<Item> TIER_2 = block(AdvancedTeleportersModBlocks.TIER_2);
	public static final RegistryObject<Item> TIER_3 = block(AdvancedTeleportersModBlocks.TIER_3);
	public static final RegistryObject<Item> TIER_4 = block(AdvancedTeleportersModBlocks.TIER_4);
	public static final RegistryObject<Item> TIER_YAN = block(AdvancedTeleportersModBlocks.TIER_YAN);
	/**
	 * The egg receives the entity handle itself rather than a resolved type, so the entity type
	 * need not exist yet when this item is built. Both colour arguments are -1.
	 */
	public static final RegistryObject<Item> TIER_1MOB_SPAWN_EGG = REGISTRY.register("tier_1mob_spawn_egg", () -> new ForgeSpawnEggItem(AdvancedTeleportersModEntities.TIER_1MOB, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> LIGHT = block(AdvancedTeleportersModBlocks.LIGHT);
	public static final RegistryObject<Item> ISINLAYICI_TEMELI = block(AdvancedTeleportersModBlocks.ISINLAYICI_TEMELI);
	/**
	 * Standalone items like this one get their properties from their own class. Block items and
	 * eggs are instead built here with default Item.Properties.
	 */
	public static final RegistryObject<Item> BAKIR_ISINLAYICI_CERCEVESI = REGISTRY.register("bakir_isinlayici_cercevesi", () -> new BakirIsinlayiciCercevesiItem());
	public static final RegistryObject<Item> BOYUTINCISI = REGISTRY.register("boyutincisi", () -> new BoyutincisiItem());
	public static final RegistryObject<Item> CAM_CUBUK = REGISTRY.register("cam_cubuk", () -> new CamCubukItem());
	public static final RegistryObject<Item> TIER_2MOB_SPAWN_EGG = REGISTRY.register("tier_2mob_spawn_egg", () -> new ForgeSpawnEggItem(AdvancedTeleportersModEntities.TIER_2MOB, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> GOLDLIGHT = block(AdvancedTeleportersModBlocks.GOLDLIGHT);
	public static final RegistryObject<Item> ALTINISINLAYICICERCEVESI = REGISTRY.register("altinisinlayicicercevesi", () -> new AltinisinlayicicercevesiItem());
	public static final RegistryObject<Item> BOYUTSALINCI = REGISTRY.register("boyutsalinci", () -> new BoyutsalinciItem());
	public static final RegistryObject<Item> REDSTONE_CUBUK = REGISTRY.register("redstone_cubuk", () -> new RedstoneCubukItem());
	public static final RegistryObject<Item> BOSLUKINCISI = REGISTRY.register("boslukincisi", () -> new BoslukincisiItem());
	public static final RegistryObject<Item> ELMASISINLAYICICERCEVESI = REGISTRY.register("elmasisinlayicicercevesi", () -> new ElmasisinlayicicercevesiItem());
	public static final RegistryObject<Item> BLAZECEKIRDEK = REGISTRY.register("blazecekirdek", () -> new BlazecekirdekItem());
	public static final RegistryObject<Item> TIER_3_MOB_SPAWN_EGG = REGISTRY.register("tier_3_mob_spawn_egg", () -> new ForgeSpawnEggItem(AdvancedTeleportersModEntities.TIER_3_MOB, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> DIA_LIGHT = block(AdvancedTeleportersModBlocks.DIA_LIGHT);
	public static final RegistryObject<Item> ISINLAYICIKUMANDA = REGISTRY.register("isinlayicikumanda", () -> new IsinlayicikumandaItem());
	public static final RegistryObject<Item> ANAKART = REGISTRY.register("anakart", () -> new AnakartItem());
	public static final RegistryObject<Item> BAGLANTISIZISINLAYICIKUMANDA = REGISTRY.register("baglantisizisinlayicikumanda", () -> new BaglantisizisinlayicikumandaItem());
	/**
	 * Each egg must point at the handle of the matching tier. Passing a different handle would
	 * make the egg spawn another tier's mob.
	 */
	public static final RegistryObject<Item> TIER_4_MOB_SPAWN_EGG = REGISTRY.register("tier_4_mob_spawn_egg", () -> new ForgeSpawnEggItem(AdvancedTeleportersModEntities.TIER_4_MOB, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> NETHERLIGHT = block(AdvancedTeleportersModBlocks.NETHERLIGHT);
	public static final RegistryObject<Item> NETHERITEISINLAYICICERCEVESI = REGISTRY.register("netheriteisinlayicicercevesi", () -> new NetheriteisinlayicicercevesiItem());
	public static final RegistryObject<Item> OYULMUSNETHERITEISINLAYICI_CERCEVESI = REGISTRY.register("oyulmusnetheriteisinlayici_cercevesi", () -> new OyulmusnetheriteisinlayiciCercevesiItem());
	public static final RegistryObject<Item> KADIMINCI = REGISTRY.register("kadiminci", () -> new KadiminciItem());
	public static final RegistryObject<Item> ENDCEKIRDEK = REGISTRY.register("endcekirdek", () -> new EndcekirdekItem());

	/**
	 * Wraps a block handle in a BlockItem registered under the block's own path. block.get() is
	 * called inside the supplier because blocks are registered before items, so the block exists
	 * by then but not when this class loads.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// Two blocks with the same path would produce the same item name in this register, and the
		// register rejects the second one.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
