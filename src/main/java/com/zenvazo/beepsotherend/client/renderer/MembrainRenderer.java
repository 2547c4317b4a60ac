/*
 * Shows a membrain's stored XP as a solid box of tinted fluid inside the block, inset one eighth
 * from each side. The box's top rises with storedXP relative to Config.Server.membrainCapacity.
 * The render method builds six faces from the same sprite and hands each to renderQuad, which
 * emits four vertices sharing colour, light, overlay and normal.
 */
package com.zenvazo.beepsotherend.client.renderer;

import com.zenvazo.beepsotherend.Config;
import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;

import org.joml.Matrix4f;

public class MembrainRenderer implements BlockEntityRenderer<MembrainBlockEntity> {

    /**
     * The sprite is looked up in the block atlas, and every vertex is tinted with COLOR.
     */
    private static final Material FLUID_MATERIAL = new Material(InventoryMenu.f_39692_,
            new ResourceLocation("minecraft", "block/lime_concrete"));

    /**
     * Inset bounds in block units: the fluid spans X and Z from 0.125 to 0.875, and Y from 0.125
     * up to 0.875 at full capacity.
     */
    private static final float MIN_X = 1.0f / 8.0f;
    private static final float MAX_X = 7.0f / 8.0f;
    private static final float MIN_Z = 1.0f / 8.0f;
    private static final float MAX_Z = 7.0f / 8.0f;
    private static final float MIN_Y = 1.0f / 8.0f;
    private static final float MAX_Y = 7.0f / 8.0f;

    private static final int COLOR = 0xFFAB0000;

    public MembrainRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(MembrainBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                        MultiBufferSource bufferSource, int packedLight, int packedOverlay) {

        int storedXP = blockEntity.getStoredXP();
        // A block with no stored XP draws no fluid, rather than a flat box of zero height.
        if (storedXP <= 0) {
            return;
        }

        float fillFraction = (float) storedXP / Config.Server.membrainCapacity;

        // Example: with a capacity of 1000 and 500 stored, fillFraction 0.5 gives 0.125 + 0.75 *
        // 0.5 = 0.5.
        float fluidHeight = MIN_Y + (MAX_Y - MIN_Y) * fillFraction;

        poseStack.m_85836_();

        TextureAtlasSprite sprite = FLUID_MATERIAL.m_119204_();
        // All six faces go to this one consumer, so the buffer is fetched once per frame.
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110451_());

        // Quad corners are block-local values transformed by the pose matrix read here.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // The full sprite bounds go to every face, so side faces stretch the whole texture over
        // whatever height the fluid has instead of cropping it.
        float u0 = sprite.m_118409_();
        float u1 = sprite.m_118410_();
        float v0 = sprite.m_118411_();
        float v1 = sprite.m_118412_();

        // The top face sits at fluidHeight with an upward normal; the next quad is the bottom at
        // MIN_Y with a downward normal.
        renderQuad(consumer, matrix,
                MIN_X, fluidHeight, MIN_Z,
                MIN_X, fluidHeight, MAX_Z,
                MAX_X, fluidHeight, MAX_Z,
                MAX_X, fluidHeight, MIN_Z,
                0, 1, 0,
                u0, v0, u1, v1,
                packedLight, packedOverlay);

        renderQuad(consumer, matrix,
                MIN_X, MIN_Y, MAX_Z,
                MIN_X, MIN_Y, MIN_Z,
                MAX_X, MIN_Y, MIN_Z,
                MAX_X, MIN_Y, MAX_Z,
                0, -1, 0,
                u0, v0, u1, v1,
                packedLight, packedOverlay);

        // The four side quads (MIN_Z, MAX_Z, MIN_X, MAX_X) each rise from MIN_Y to fluidHeight, so
        // their upper edges meet the top face.
        renderQuad(consumer, matrix,
                MAX_X, MIN_Y, MIN_Z,
                MIN_X, MIN_Y, MIN_Z,
                MIN_X, fluidHeight, MIN_Z,
                MAX_X, fluidHeight, MIN_Z,
                0, 0, -1,
                u0, v0, u1, v1,
                packedLight, packedOverlay);

        renderQuad(consumer, matrix,
                MIN_X, MIN_Y, MAX_Z,
                MAX_X, MIN_Y, MAX_Z,
                MAX_X, fluidHeight, MAX_Z,
                MIN_X, fluidHeight, MAX_Z,
                0, 0, 1,
                u0, v0, u1, v1,
                packedLight, packedOverlay);

        renderQuad(consumer, matrix,
                MIN_X, MIN_Y, MIN_Z,
                MIN_X, MIN_Y, MAX_Z,
                MIN_X, fluidHeight, MAX_Z,
                MIN_X, fluidHeight, MIN_Z,
                -1, 0, 0,
                u0, v0, u1, v1,
                packedLight, packedOverlay);

        renderQuad(consumer, matrix,
                MAX_X, MIN_Y, MAX_Z,
                MAX_X, MIN_Y, MIN_Z,
                MAX_X, fluidHeight, MIN_Z,
                MAX_X, fluidHeight, MAX_Z,
                1, 0, 0,
                u0, v0, u1, v1,
                packedLight, packedOverlay);

        poseStack.m_85849_();
    }

    /**
     * Each vertex chain is fed, in the same order, the matrix-transformed position, COLOR, a UV
     * corner, overlay, light and normal before it is closed. The corners run (u0,v1), (u1,v1),
     * (u1,v0), (u0,v0), so on the side faces the two lower vertices at MIN_Y take the sprite's v1
     * edge and the two upper ones take v0.
     */
    private void renderQuad(VertexConsumer consumer, Matrix4f matrix,
                            float x1, float y1, float z1,
                            float x2, float y2, float z2,
                            float x3, float y3, float z3,
                            float x4, float y4, float z4,
                            float normalX, float normalY, float normalZ,
                            float u0, float v0, float u1, float v1,
                            int packedLight, int packedOverlay) {

        consumer.m_252986_(matrix, x1, y1, z1)
                .m_193479_(COLOR)
                .m_7421_(u0, v1)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_5601_(normalX, normalY, normalZ)
                .m_5752_();

        consumer.m_252986_(matrix, x2, y2, z2)
                .m_193479_(COLOR)
                .m_7421_(u1, v1)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_5601_(normalX, normalY, normalZ)
                .m_5752_();

        consumer.m_252986_(matrix, x3, y3, z3)
                .m_193479_(COLOR)
                .m_7421_(u1, v0)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_5601_(normalX, normalY, normalZ)
                .m_5752_();

        consumer.m_252986_(matrix, x4, y4, z4)
                .m_193479_(COLOR)
                .m_7421_(u0, v0)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_5601_(normalX, normalY, normalZ)
                .m_5752_();
    }
}
