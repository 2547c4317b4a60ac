// Stand-in for Minecraft's Material (host stand-in so the mod can build and run here).
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class Material {
    private final TextureAtlasSprite sprite;

    public Material(ResourceLocation atlas, ResourceLocation texture) { sprite = new TextureAtlasSprite(atlas, texture); }

    public TextureAtlasSprite m_119204_() { return sprite; }
}
