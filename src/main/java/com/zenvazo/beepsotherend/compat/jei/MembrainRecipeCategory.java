/*
 * Defines how JEI shows a Membrain recipe, with the same 82 by 34 panel and slot layout as the
 * Ender Clam category. Below the arrow it draws a shrunken copy of the vanilla experience bar,
 * filled by MembrainBlock.getProgressToNextLevel of the XP cost, with the matching level number in
 * outlined green above it. Both the level and the fill come from MembrainBlock, so the picture
 * follows that class's XP curve.
 */
package com.zenvazo.beepsotherend.compat.jei;

import com.zenvazo.beepsotherend.Beepsotherend;
import com.zenvazo.beepsotherend.block.MembrainBlock;
import com.zenvazo.beepsotherend.recipe.MembrainRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class MembrainRecipeCategory implements IRecipeCategory<MembrainRecipe> {
    
    public static final ResourceLocation UID = new ResourceLocation("beepsotherend", "membrain");
    public static final ResourceLocation TEXTURE = new ResourceLocation("beepsotherend", "textures/gui/jei/membrain.png");
    /**
     * A single-argument location, so it lies in the default minecraft namespace rather than the
     * mod's.
     */
    private static final ResourceLocation GUI_ICONS = new ResourceLocation("textures/gui/icons.png");
    public static final RecipeType<MembrainRecipe> RECIPE_TYPE = RecipeType.create("beepsotherend", "membrain", MembrainRecipe.class);
    
    private static final int BAR_WIDTH = 182;
    private static final int BAR_HEIGHT = 5;
    /**
     * Texture rows for the empty and full bar. They sit BAR_HEIGHT apart, with the full row
     * directly under the empty one.
     */
    private static final int EMPTY_BAR_V = 64;
    private static final int FULL_BAR_V = 69;
    
    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;
    
    public MembrainRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 82, 34);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Beepsotherend.MEMBRAIN.get()));
        
        IDrawableStatic arrowDrawable = guiHelper.createDrawable(TEXTURE, 82, 0, 24, 17);
        // This arrow cycles every 20 ticks, faster than the Ender Clam one, and does not depend on
        // the recipe.
        this.arrow = guiHelper.createAnimatedDrawable(arrowDrawable, 20, IDrawableAnimated.StartDirection.LEFT, false);
    }
    
    @Override
    public RecipeType<MembrainRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }
    
    @Override
    public Component getTitle() {
        return Component.m_237115_("block.beepsotherend.membrain");
    }
    
    @Override
    public IDrawable getBackground() {
        return background;
    }
    
    @Override
    public IDrawable getIcon() {
        return icon;
    }
    
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MembrainRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 9)
                .addIngredients(recipe.getIngredient());
        
        builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 9)
                .addItemStack(recipe.getResultItem());
    }
    
    @Override
    public void draw(MembrainRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        arrow.draw(guiGraphics, 26, 9);
        
        int xpCost = recipe.getXpCost();
        int level = MembrainBlock.getLevelFromXp(xpCost);
        float progressToNext = MembrainBlock.getProgressToNextLevel(xpCost);
        
        // Vanilla XP bar, scaled down and centred below the arrow
        float scale = 0.35F;
        // The bar's on-screen width: 182 * 0.35 = 63.7, truncated to 63, so barX = (82 - 63) / 2 =
        // 9.
        int scaledBarWidth = (int)(BAR_WIDTH * scale);
        int barX = (82 - scaledBarWidth) / 2;
        int barY = 27;
        
        // Bar drawing sits between this call and the one after the fills, with barX, barY and
        // scale applied. Both fills therefore use unscaled coordinates from 0, 0 and widths up to
        // BAR_WIDTH.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(barX, barY, 0.0F);
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0F);
        
        guiGraphics.m_280218_(GUI_ICONS, 0, 0, 0, EMPTY_BAR_V, BAR_WIDTH, BAR_HEIGHT);
        
        // Fill is measured in unscaled pixels: a progress of 0.5 gives 91 of 182, about 32 on
        // screen after scaling. A zero width skips the second draw.
        int filledWidth = (int)(progressToNext * BAR_WIDTH);
        if (filledWidth > 0) {
            guiGraphics.m_280218_(GUI_ICONS, 0, 0, 0, FULL_BAR_V, filledWidth, BAR_HEIGHT);
        }
        
        // Closed before the text, so the level number is drawn at full size in panel coordinates.
        guiGraphics.m_280168_().m_85849_();
        
        Font font = Minecraft.m_91087_().f_91062_;
        String levelStr = String.valueOf(level);
        int levelTextWidth = font.m_92895_(levelStr);
        int levelTextX = (82 - levelTextWidth) / 2;
        // Nine pixels above the bar's top, at y 18. The x centring works like the bar's: a
        // 6-pixel-wide number gives (82 - 6) / 2 = 38.
        int levelTextY = barY - 9;
        
        // Black outline around the level number
        guiGraphics.m_280056_(font, levelStr, levelTextX + 1, levelTextY, 0x000000, false);
        guiGraphics.m_280056_(font, levelStr, levelTextX - 1, levelTextY, 0x000000, false);
        guiGraphics.m_280056_(font, levelStr, levelTextX, levelTextY + 1, 0x000000, false);
        guiGraphics.m_280056_(font, levelStr, levelTextX, levelTextY - 1, 0x000000, false);
        

        // Drawn last, on top of the four shifted black copies, so only their one-pixel edges show
        // around the green digits.
        guiGraphics.m_280056_(font, levelStr, levelTextX, levelTextY, 0x80FF20, false);
    }
}
