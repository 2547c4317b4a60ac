// Stand-in for Minecraft's GuiGraphics (host stand-in so the mod can build and run here): records each draw call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/**
 * Draws nothing; each call is kept in calls together with a copy of the current pose matrix.
 */
public class GuiGraphics {
    public record Call(String name, Matrix4f pose, List<Object> args) {}

    public final List<Call> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public void record(String name, Object... args) {
        calls.add(new Call(name, new Matrix4f(pose.m_85850_().m_252922_()), Arrays.asList(args)));
    }

    public List<Call> calls(String name) { return calls.stream().filter(c -> c.name.equals(name)).toList(); }

    public PoseStack m_280168_() { return pose; }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        record("blit", texture, x, y, u, v, width, height);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        record("drawString", text, x, y, color, shadow);
        return x + font.m_92895_(text);
    }
}
