// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeDefinition: one box as added to a CubeListBuilder; without drawing, its bounds and texture offsets have no use and are not kept.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
	/** bake */
	public ModelPart.Cube m_171455_(int textureWidth, int textureHeight) {
		return new ModelPart.Cube();
	}
}
