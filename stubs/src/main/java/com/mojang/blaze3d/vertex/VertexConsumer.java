// Stand-in for Mojang's VertexConsumer (host stand-in so the mod can build and run here): records vertices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Keeps each finished vertex in the public vertices list instead of writing it to a render buffer
 * as the game's VertexConsumer does.
 */
public class VertexConsumer {
    public record Vertex(float x, float y, float z, int color, float u, float v, int overlay, int light,
                         float nx, float ny, float nz) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f pos;
    private int color, overlay, light;
    private float u, v, nx, ny, nz;

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        pos = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public VertexConsumer m_193479_(int argb) { color = argb; return this; }

    public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }

    public VertexConsumer m_86008_(int overlay) { this.overlay = overlay; return this; }

    public VertexConsumer m_85969_(int light) { this.light = light; return this; }

    public VertexConsumer m_5601_(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }

    public void m_5752_() {
        if (pos == null) throw new IllegalStateException("endVertex without vertex");
        vertices.add(new Vertex(pos.x, pos.y, pos.z, color, u, v, overlay, light, nx, ny, nz));
        pos = null;
    }
}
