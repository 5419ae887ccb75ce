/*
 * Draws the tier 3 mob with ModelDiamondTeleporterFinale, baked from that model's layer location,
 * with a 0.5 shadow radius and one fixed texture.
 */
package brataren.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import brataren.client.model.ModelDiamondTeleporterFinale;
import brataren.entity.Tier3MobEntity;

public class Tier3MobRenderer extends MobRenderer<Tier3MobEntity, ModelDiamondTeleporterFinale<Tier3MobEntity>> {
	public Tier3MobRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelDiamondTeleporterFinale(context.m_174023_(ModelDiamondTeleporterFinale.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(Tier3MobEntity entity) {
		// Every mob gets the same texture whatever its state, so there are no variants.
		return new ResourceLocation("advanced_teleporters:textures/entities/diamond_teleporter.png");
	}
}
