/*
 * Defines how JEI shows an Ender Clam recipe: an 82 by 34 panel from the mod's texture, with the
 * input slot on the left, the output slot on the right, an animated arrow between them and the
 * processing time in seconds centred underneath. The constructor builds the drawables once from
 * JEI's gui helper. setRecipe places the two slots, and draw paints the arrow and text over the
 * background each frame.
 */
package com.zenvazo.beepsotherend.compat.jei;

import com.zenvazo.beepsotherend.Beepsotherend;
import com.zenvazo.beepsotherend.recipe.EnderClamRecipe;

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
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class EnderClamRecipeCategory implements IRecipeCategory<EnderClamRecipe> {
    
    public static final ResourceLocation UID = new ResourceLocation("beepsotherend", "ender_clam");
    public static final ResourceLocation TEXTURE = new ResourceLocation("beepsotherend", "textures/gui/jei/ender_clam.png");
    /**
     * The plugin registers Ender Clam recipes and the Ender Clam catalyst under this type, and its
     * class must match the recipe list added for it.
     */
    public static final RecipeType<EnderClamRecipe> RECIPE_TYPE = RecipeType.create("beepsotherend", "ender_clam", EnderClamRecipe.class);
    
    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;
    
    public EnderClamRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 82, 34);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Beepsotherend.ENDER_CLAM.get()));
        
        // The arrow is the 24 by 17 area just right of the background in the same texture,
        // starting at x 82 where the background ends.
        IDrawableStatic arrowDrawable = guiHelper.createDrawable(TEXTURE, 82, 0, 24, 17);
        // Fills from the left over a fixed 60-tick cycle, whatever the recipe's own processing
        // time.
        this.arrow = guiHelper.createAnimatedDrawable(arrowDrawable, 60, IDrawableAnimated.StartDirection.LEFT, false);
    }
    
    @Override
    public RecipeType<EnderClamRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }
    
    @Override
    public Component getTitle() {
        return Component.m_237115_("block.beepsotherend.ender_clam");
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
    public void setRecipe(IRecipeLayoutBuilder builder, EnderClamRecipe recipe, IFocusGroup focuses) {
        // Input ingredient - at position (1, 9) from background
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 9)
                .addIngredients(recipe.getIngredient());
        
        // Output item - at position (61, 9) from background
        builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 9)
                .addItemStack(recipe.getResultItem());
    }
    
    @Override
    public void draw(EnderClamRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Drawn at x 26, between the input slot at x 1 and the output slot at x 61, level with
        // both at y 9.
        arrow.draw(guiGraphics, 26, 9);
        
        // Draw processing time
        int processingTime = recipe.getProcessingTime();
        float seconds = processingTime / 20.0F;
        String timeText = String.format("%.1fs", seconds);
        
        // Center the text below the arrow
        int textWidth = Minecraft.m_91087_().f_91062_.m_92895_(timeText);
        // Centres on the 82-pixel panel width with integer division, so an odd gap rounds left:
        // text 19 pixels wide gives (82 - 19) / 2 = 31.
        int textX = (82 - textWidth) / 2;
        
        // Draw text
        guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, 
                              timeText, textX, 26, 0x404040, false);
    }
}
