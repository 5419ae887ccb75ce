/*
 * Draws the tier 4 mob with Modelensonmodel, baked from that model's layer location, with a 0.5
 * shadow radius and one fixed texture.
 */
package brataren.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import brataren.client.model.Modelensonmodel;
import brataren.entity.Tier4MobEntity;

public class Tier4MobRenderer extends MobRenderer<Tier4MobEntity, Modelensonmodel<Tier4MobEntity>> {
	public Tier4MobRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelensonmodel(context.m_174023_(Modelensonmodel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(Tier4MobEntity entity) {
		// Every mob gets the same texture whatever its state, so there are no variants.
		return new ResourceLocation("advanced_teleporters:textures/entities/netherite_teleporter.png");
	}
}
