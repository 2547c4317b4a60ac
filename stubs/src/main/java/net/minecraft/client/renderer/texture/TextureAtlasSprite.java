// Stand-in for Minecraft's TextureAtlasSprite (host stand-in so the mod can build and run here): the sprite spans its whole atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    public final ResourceLocation atlas, name;

    public TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name) { this.atlas = atlas; this.name = name; }

    public float m_118409_() { return 0.0F; }

    public float m_118410_() { return 1.0F; }

    public float m_118411_() { return 0.0F; }

    public float m_118412_() { return 1.0F; }
}
