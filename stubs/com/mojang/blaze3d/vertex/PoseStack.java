// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: a stack of translations only (no rotation or scale).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<float[]> poseStack = new ArrayDeque<>();

	public PoseStack() {
		this.poseStack.addLast(new float[3]);
	}

	/** pushPose */
	public void m_85836_() {
		this.poseStack.addLast(this.poseStack.getLast().clone());
	}

	/** popPose */
	public void m_85849_() {
		this.poseStack.removeLast();
	}

	/** translate */
	public void m_252880_(float x, float y, float z) {
		float[] pose = this.poseStack.getLast();
		pose[0] += x;
		pose[1] += y;
		pose[2] += z;
	}

	/** The current translation as {x, y, z} (host plumbing; the real stack holds a matrix). */
	public float[] translation() {
		return this.poseStack.getLast().clone();
	}
}
