// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition: a part's boxes, pose and named children, baked into a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
	private final List<CubeDefinition> cubes;
	private final PartPose partPose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<CubeDefinition> cubes, PartPose pose) {
		this.cubes = cubes;
		this.partPose = pose;
	}

	/** addOrReplaceChild */
	public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(cubes.m_171557_(), pose);
		this.children.put(name, child);
		return child;
	}

	/** bake */
	public ModelPart m_171583_(int textureWidth, int textureHeight) {
		Map<String, ModelPart> children = new LinkedHashMap<>();
		for (Map.Entry<String, PartDefinition> entry : this.children.entrySet())
			children.put(entry.getKey(), entry.getValue().m_171583_(textureWidth, textureHeight));
		List<ModelPart.Cube> cubes = new ArrayList<>();
		for (CubeDefinition cube : this.cubes)
			cubes.add(cube.m_171455_(textureWidth, textureHeight));
		ModelPart part = new ModelPart(cubes, children);
		// Only the y rotation of the pose reaches the part in this stub, while Minecraft's
		// loadPose also sets the offset and the x and z rotations.
		part.m_171322_(this.partPose);
		return part;
	}
}
