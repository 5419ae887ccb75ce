/*
 * Registers the mod's four tiered monster entity types and connects their setup and attributes to
 * the mod event bus. Each type starts as a builder made when the class loads, and the register
 * helper turns it into an EntityType only when the deferred register fills. Common setup then runs
 * each entity class's init. The attribute event pairs every registered type with the attributes
 * its class supplies, so it relies on the types already being registered.
 */
package brataren.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import brataren.entity.Tier1mobEntity;
import brataren.entity.Tier2mobEntity;
import brataren.entity.Tier3MobEntity;
import brataren.entity.Tier4MobEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AdvancedTeleportersModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "advanced_teleporters");
	/**
	 * All four builders share velocity updates, a tracking range of 64 and an update interval of
	 * 3. They differ only in the entity class and the two float arguments of the last builder
	 * call. The client factory reuses the same constructor to rebuild the entity from the spawn
	 * message, so each entity class needs a constructor that accepts it.
	 */
	public static final RegistryObject<EntityType<Tier1mobEntity>> TIER_1MOB = register("tier_1mob",
			EntityType.Builder.<Tier1mobEntity>m_20704_(Tier1mobEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Tier1mobEntity::new).m_20719_().m_20699_(2.0f, 4.0f));
	public static final RegistryObject<EntityType<Tier2mobEntity>> TIER_2MOB = register("tier_2mob",
			EntityType.Builder.<Tier2mobEntity>m_20704_(Tier2mobEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Tier2mobEntity::new).m_20719_().m_20699_(2.2f, 4.0f));
	public static final RegistryObject<EntityType<Tier3MobEntity>> TIER_3_MOB = register("tier_3_mob",
			EntityType.Builder.<Tier3MobEntity>m_20704_(Tier3MobEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Tier3MobEntity::new).m_20719_().m_20699_(2.4f, 4.2f));
	public static final RegistryObject<EntityType<Tier4MobEntity>> TIER_4_MOB = register("tier_4_mob",
			EntityType.Builder.<Tier4MobEntity>m_20704_(Tier4MobEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Tier4MobEntity::new).m_20719_().m_20699_(2.4f, 4.2f));

	/**
	 * The supplier captures the builder and finishes it with the registry name only when
	 * registration runs, with an unchecked cast back to EntityType of T.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork moves these init calls onto the main thread, out of the parallel setup
		// phase.
		event.enqueueWork(() -> {
			Tier1mobEntity.init();
			Tier2mobEntity.init();
			Tier3MobEntity.init();
			Tier4MobEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() is safe in this handler because attribute creation fires after the entity register
		// has been filled.
		event.put(TIER_1MOB.get(), Tier1mobEntity.createAttributes().m_22265_());
		event.put(TIER_2MOB.get(), Tier2mobEntity.createAttributes().m_22265_());
		event.put(TIER_3_MOB.get(), Tier3MobEntity.createAttributes().m_22265_());
		event.put(TIER_4_MOB.get(), Tier4MobEntity.createAttributes().m_22265_());
	}
}
