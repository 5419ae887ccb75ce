/*
 * Declares the mod's blocks in one deferred block register, one entry per block class. Each field
 * is a lazy handle whose supplier builds the block only when the register is filled. The item
 * register wraps every one of these handles in a block item, so these names also become item ids.
 */
package brataren.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import brataren.block.DiaLightBlock;
import brataren.block.GoldlightBlock;
import brataren.block.IsinlayiciTemeliBlock;
import brataren.block.LightBlock;
import brataren.block.NetherlightBlock;
import brataren.block.Tier1Block;
import brataren.block.Tier2Block;
import brataren.block.Tier3Block;
import brataren.block.Tier4Block;
import brataren.block.TierYanBlock;

public class AdvancedTeleportersModBlocks {
	/**
	 * Names registered below are joined to this namespace, giving keys such as
	 * advanced_teleporters:tier_1. A duplicate name within this register is rejected when it is
	 * registered.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "advanced_teleporters");
	/**
	 * Calling get() on any of these handles before the block registry has been filled fails, so
	 * other code resolves them only after registration.
	 */
	public static final RegistryObject<Block> TIER_1 = REGISTRY.register("tier_1", () -> new Tier1Block());
	public static final RegistryObject<Block> TIER_2 = REGISTRY.register("tier_2", () -> new Tier2Block());
	public static final RegistryObject<Block> TIER_3 = REGISTRY.register("tier_3", () -> new Tier3Block());
	public static final RegistryObject<Block> TIER_4 = REGISTRY.register("tier_4", () -> new Tier4Block());
	public static final RegistryObject<Block> TIER_YAN = REGISTRY.register("tier_yan", () -> new TierYanBlock());
	public static final RegistryObject<Block> LIGHT = REGISTRY.register("light", () -> new LightBlock());
	public static final RegistryObject<Block> ISINLAYICI_TEMELI = REGISTRY.register("isinlayici_temeli", () -> new IsinlayiciTemeliBlock());
	public static final RegistryObject<Block> GOLDLIGHT = REGISTRY.register("goldlight", () -> new GoldlightBlock());
	public static final RegistryObject<Block> DIA_LIGHT = REGISTRY.register("dia_light", () -> new DiaLightBlock());
	public static final RegistryObject<Block> NETHERLIGHT = REGISTRY.register("netherlight", () -> new NetherlightBlock());
}
