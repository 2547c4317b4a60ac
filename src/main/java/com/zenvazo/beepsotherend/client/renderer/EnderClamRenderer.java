/*
 * Renders an Ender clam's input item spinning and bobbing inside the block while it processes and
 * its OPEN state is false. Each frame pushes a pose, moves to the block centre, applies rotation,
 * bob and scale, draws the item in the FIXED display context and pops.
 */
package com.zenvazo.beepsotherend.client.renderer;

import com.zenvazo.beepsotherend.block.EnderClamBlock;
import com.zenvazo.beepsotherend.block.entity.EnderClamBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class EnderClamRenderer implements BlockEntityRenderer<EnderClamBlockEntity> {
    private final ItemRenderer itemRenderer;

    public EnderClamRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_6922_(EnderClamBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStack item = blockEntity.getInputItem();

        // Nothing is drawn for an empty input, while not processing, or when OPEN is true.
        if (item.m_41619_() || !blockEntity.isProcessing()) {
            return;
        }

        BlockState state = blockEntity.m_58900_();
        boolean isOpen = state.m_61143_(EnderClamBlock.OPEN);

        if (isOpen) {
            return;
        }

        poseStack.m_85836_();

        poseStack.m_85837_(0.5, 0.25, 0.5);

        // Without a level the time is 0, which freezes spin and bob; adding partialTick smooths
        // motion between ticks.
        long gameTime = blockEntity.m_58904_() != null ? blockEntity.m_58904_().m_46467_() : 0;
        // The angle grows by 3 per tick, so after 120 ticks it reaches 360.
        float rotation = (gameTime + partialTick) * 3.0F;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

        // With a step of 0.15 per tick the sine repeats about every 42 ticks, moving the item up
        // to 0.05 blocks either way.
        float bob = (float) Math.sin((gameTime + partialTick) * 0.15) * 0.05f;
        poseStack.m_252880_(0, bob, 0);

        poseStack.m_85841_(0.3f, 0.3f, 0.3f);

        itemRenderer.m_269128_(item, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, bufferSource, blockEntity.m_58904_(), 0);

        poseStack.m_85849_();
    }
}
