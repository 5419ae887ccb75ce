// Stand-in for Minecraft's net.minecraft.client.model.geom.PartPose: a part's pose, of which only the y rotation is kept.
package net.minecraft.client.model.geom;

public final class PartPose {
	public static final PartPose f_171404_ = m_171419_(0.0F, 0.0F, 0.0F);
	public final float f_171409_;

	private PartPose(float yRot) {
		this.f_171409_ = yRot;
	}

	/** offset */
	public static PartPose m_171419_(float x, float y, float z) {
		return m_171423_(x, y, z, 0.0F, 0.0F, 0.0F);
	}

	/** offsetAndRotation */
	public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
		return new PartPose(yRot);
	}
}
