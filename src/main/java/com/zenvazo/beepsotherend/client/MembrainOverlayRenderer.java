/*
 * Draws an experience-style bar and level number under the crosshair whenever the player looks at
 * a block whose block entity is a MembrainBlockEntity. The static handler runs after the vanilla
 * crosshair overlay, reads the stored XP, converts it with MembrainBlock's level and progress
 * helpers, and draws both in screen space with GuiGraphics.
 */
package com.zenvazo.beepsotherend.client;

import com.zenvazo.beepsotherend.block.MembrainBlock;
import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "beepsotherend", value = Dist.CLIENT)
public class MembrainOverlayRenderer {

    private static final ResourceLocation GUI_ICONS = new ResourceLocation("textures/gui/icons.png");
    /**
     * Bar size and the texture coordinates of its empty strip (row 64) and filled strip (row 69)
     * in GUI_ICONS, in unscaled pixels.
     */
    private static final int BAR_WIDTH = 182;
    private static final int BAR_HEIGHT = 5;
    private static final int EMPTY_BAR_U = 0;
    private static final int EMPTY_BAR_V = 64;
    private static final int FULL_BAR_U = 0;
    private static final int FULL_BAR_V = 69;

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // Post fires once per overlay, so filtering on the crosshair draws the bar exactly once
        // per frame.
        if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type()) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn until both the player and the level fields are set.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            return;
        }

        HitResult hitResult = mc.f_91077_;
        if (hitResult == null || hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }

        BlockPos pos = ((BlockHitResult) hitResult).m_82425_();
        BlockEntity be = mc.f_91073_.m_7702_(pos);

        if (!(be instanceof MembrainBlockEntity membrain)) {
            return;
        }

        int storedXP = membrain.getStoredXP();
        int xpLevel = MembrainBlock.getLevelFromXp(storedXP);
        float progress = MembrainBlock.getProgressToNextLevel(storedXP);

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        float scale = 0.8f;
        // Example: on a 427-wide screen, 182 * 0.8 truncates to 145, so barX = (427 - 145) / 2 =
        // 141.
        int scaledBarWidth = (int)(BAR_WIDTH * scale);
        int barX = (screenWidth - scaledBarWidth) / 2;
        int barY = screenHeight / 2 + 24;

        // Translating and then scaling lets the bar be drawn at its full 182-pixel size in local
        // coordinates while appearing 0.8 times as large at (barX, barY); the pop afterwards
        // restores the pose for the text.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(barX, barY, 0);
        guiGraphics.m_280168_().m_85841_(scale, scale, 1f);
        guiGraphics.m_280218_(GUI_ICONS, 0, 0, EMPTY_BAR_U, EMPTY_BAR_V, BAR_WIDTH, BAR_HEIGHT);

        // Counted in unscaled pixels because it is drawn inside the scaled pose: a progress of 0.5
        // fills 91 of 182.
        int filledWidth = (int)(progress * BAR_WIDTH);
        if (filledWidth > 0) {
            guiGraphics.m_280218_(GUI_ICONS, 0, 0, FULL_BAR_U, FULL_BAR_V, filledWidth, BAR_HEIGHT);
        }
        guiGraphics.m_280168_().m_85849_();

        String levelStr = String.valueOf(xpLevel);
        Font font = mc.f_91062_;
        int textWidth = font.m_92895_(levelStr);
        int textX = (screenWidth - textWidth) / 2;
        // The text is drawn after the pop at normal scale, 10 pixels above the top of the bar.
        int textY = barY - 10;

        // Black outline around the level number
        guiGraphics.m_280056_(font, levelStr, textX + 1, textY, 0x000000, false);
        guiGraphics.m_280056_(font, levelStr, textX - 1, textY, 0x000000, false);
        guiGraphics.m_280056_(font, levelStr, textX, textY + 1, 0x000000, false);
        guiGraphics.m_280056_(font, levelStr, textX, textY - 1, 0x000000, false);

        // Drawn last so the coloured digits sit over the four offset black copies.
        guiGraphics.m_280056_(font, levelStr, textX, textY, 0x80FF20, false);
    }
}
