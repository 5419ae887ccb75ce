// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer: no vertices are written, so it declares nothing.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
