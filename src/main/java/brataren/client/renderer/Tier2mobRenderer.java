/*
 * Draws the tier 2 mob with ModelGoldenTeleporterEntityFix, baked from that model's layer
 * location, with a 0.5 shadow radius and one fixed texture.
 */
package brataren.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import brataren.client.model.ModelGoldenTeleporterEntityFix;
import brataren.entity.Tier2mobEntity;

public class Tier2mobRenderer extends MobRenderer<Tier2mobEntity, ModelGoldenTeleporterEntityFix<Tier2mobEntity>> {
	public Tier2mobRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelGoldenTeleporterEntityFix(context.m_174023_(ModelGoldenTeleporterEntityFix.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(Tier2mobEntity entity) {
		// Every mob gets the same texture whatever its state, so there are no variants.
		return new ResourceLocation("advanced_teleporters:textures/entities/golden_teleporter.png");
	}
}
