// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder: collects a part's boxes.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
	private final List<CubeDefinition> f_171475_ = new ArrayList<>();

	/** create */
	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	/** texOffs */
	public CubeListBuilder m_171514_(int u, int v) {
		return this;
	}

	/** addBox */
	public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
		// Unlike Minecraft, which keeps the box's bounds, deformation and texOffs offsets in its
		// CubeDefinition, this stub drops them all.
		this.f_171475_.add(new CubeDefinition());
		return this;
	}

	/** getCubes */
	public List<CubeDefinition> m_171557_() {
		return List.copyOf(this.f_171475_);
	}
}
