/*
 * Checks the client side as the shared setup builds it. One test bakes a model layer and
 * constructs its model from the root part. A parameterized test spawns each tier's mob, looks up
 * its renderer, and checks the renderer class, the model class, the texture location and that the
 * texture file is on the test classpath. Tiers 1 to 4 index four parallel lists, so the entries in
 * each list must stay in the same tier order.
 */
package brataren;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import brataren.client.model.ModelCopperTeleporterFix;
import brataren.client.model.ModelDiamondTeleporterFinale;
import brataren.client.model.ModelGoldenTeleporterEntityFix;
import brataren.client.model.ModelMainTeleporterEntityFinale;
import brataren.client.model.Modelensonmodel;
import brataren.client.renderer.Tier1mobRenderer;
import brataren.client.renderer.Tier2mobRenderer;
import brataren.client.renderer.Tier3MobRenderer;
import brataren.client.renderer.Tier4MobRenderer;
import brataren.init.AdvancedTeleportersModEntities;

/**
 * The client's model layers and the tier mobs' renderers, as the game builds them once the mod is loaded.
 */
class ClientModelsTest extends GameTestBase {
	/**
	 * The one layer whose model no renderer builds at load: the model finds each of its parts in the baked layer.
	 */
	@Test
	void modelLayerBakesIntoItsModel() {
		ModelPart root = Minecraft.m_91087_().m_167973_().m_171103_(ModelMainTeleporterEntityFinale.LAYER_LOCATION);
		// assertDoesNotThrow turns any exception from the constructor into a test failure rather
		// than an error.
		assertDoesNotThrow(() -> new ModelMainTeleporterEntityFinale<>(root));
	}

	@ParameterizedTest(name = "tier {0}")
	@ValueSource(ints = {1, 2, 3, 4})
	void tierMobRendererHasItsModelAndTexture(int tier) {
		// tier - 1 turns 1..4 into a list index: tier 3 picks TIER_3_MOB. The mob is then built
		// with m_20615_ on the overworld.
		Entity mob = List.of(AdvancedTeleportersModEntities.TIER_1MOB, AdvancedTeleportersModEntities.TIER_2MOB, AdvancedTeleportersModEntities.TIER_3_MOB, AdvancedTeleportersModEntities.TIER_4_MOB).get(tier - 1).get().m_20615_(overworld);
		// The renderer comes from the client's renderer dispatcher for this exact entity.
		EntityRenderer<? super Entity> renderer = Minecraft.m_91087_().m_91290_().m_114382_(mob);
		assertInstanceOf(List.of(Tier1mobRenderer.class, Tier2mobRenderer.class, Tier3MobRenderer.class, Tier4MobRenderer.class).get(tier - 1), renderer);
		// The cast holds only if the renderer is a LivingEntityRenderer. If not, the test ends in
		// a ClassCastException, not an assertion failure.
		assertInstanceOf(List.of(ModelCopperTeleporterFix.class, ModelGoldenTeleporterEntityFix.class, ModelDiamondTeleporterFinale.class, Modelensonmodel.class).get(tier - 1), ((LivingEntityRenderer<?, ?>) renderer).m_7200_());
		ResourceLocation texture = renderer.m_5478_(mob);
		// For tier 4 the expected texture is
		// advanced_teleporters:textures/entities/netherite_teleporter.png.
		assertEquals(new ResourceLocation("advanced_teleporters", "textures/entities/" + List.of("copper", "golden", "diamond", "netherite").get(tier - 1) + "_teleporter.png"), texture);
		// Looks the resource up as assets/<namespace>/<path>, e.g.
		// assets/advanced_teleporters/textures/entities/copper_teleporter.png. The supplier puts
		// the location into the failure message.
		assertNotNull(getClass().getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.m_135815_()), texture::toString);
	}
}
