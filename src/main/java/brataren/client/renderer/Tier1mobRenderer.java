/*
 * Draws the tier 1 mob with ModelCopperTeleporterFix, baked from that model's layer location, with
 * a 0.5 shadow radius and one fixed texture.
 */
package brataren.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import brataren.client.model.ModelCopperTeleporterFix;
import brataren.entity.Tier1mobEntity;

public class Tier1mobRenderer extends MobRenderer<Tier1mobEntity, ModelCopperTeleporterFix<Tier1mobEntity>> {
	public Tier1mobRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelCopperTeleporterFix(context.m_174023_(ModelCopperTeleporterFix.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(Tier1mobEntity entity) {
		// Every mob gets the same texture whatever its state, so there are no variants.
		return new ResourceLocation("advanced_teleporters:textures/entities/copper_teleporter.png");
	}
}
