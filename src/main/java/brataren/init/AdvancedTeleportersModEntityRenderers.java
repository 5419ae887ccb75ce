/*
 * On the client only, binds each of the four tiered mob types to its renderer constructor, which
 * the game calls to build that type's renderer.
 */
package brataren.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import brataren.client.renderer.Tier1mobRenderer;
import brataren.client.renderer.Tier2mobRenderer;
import brataren.client.renderer.Tier3MobRenderer;
import brataren.client.renderer.Tier4MobRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class AdvancedTeleportersModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The types are resolved with get() here, which works because renderer registration comes
		// after the entity register has been filled.
		event.registerEntityRenderer(AdvancedTeleportersModEntities.TIER_1MOB.get(), Tier1mobRenderer::new);
		event.registerEntityRenderer(AdvancedTeleportersModEntities.TIER_2MOB.get(), Tier2mobRenderer::new);
		event.registerEntityRenderer(AdvancedTeleportersModEntities.TIER_3_MOB.get(), Tier3MobRenderer::new);
		event.registerEntityRenderer(AdvancedTeleportersModEntities.TIER_4_MOB.get(), Tier4MobRenderer::new);
	}
}
