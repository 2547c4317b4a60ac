// Stand-in for Minecraft's ItemRenderer (host stand-in so the mod can build and run here): records each item render.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public record Render(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose,
                         MultiBufferSource buffers, Level level, int seed) {}

    public final List<Render> renders = new ArrayList<>();

    /**
     * Draws nothing; records the arguments with a copy of the current pose matrix instead.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffers, Level level, int seed) {
        renders.add(new Render(stack, context, light, overlay, new Matrix4f(poseStack.m_85850_().m_252922_()), buffers, level, seed));
    }
}
