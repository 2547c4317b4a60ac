package com.zenvazo.beepsotherend.compat.jei;

import com.zenvazo.beepsotherend.Beepsotherend;
import com.zenvazo.beepsotherend.recipe.EnderClamRecipe;
import com.zenvazo.beepsotherend.recipe.MembrainRecipe;
import com.zenvazo.beepsotherend.recipe.ModRecipes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * JEI finds this class through the annotation. Category, recipe and catalyst registration all use
 * the RECIPE_TYPE constants of the two categories, so those must stay identical.
 */
@JeiPlugin
public class BeepsotherEndJeiPlugin implements IModPlugin {
    
    private static final ResourceLocation PLUGIN_UID = new ResourceLocation("beepsotherend", "jei_plugin");
    
    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }
    
    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
            new EnderClamRecipeCategory(registration.getJeiHelpers().getGuiHelper()),
            new MembrainRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }
    
    /**
     * Recipes are read from the client's current level, so this relies on a level being loaded
     * when JEI calls it. Each registered type already names its recipe class, so the returned
     * list matches the category's.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Get recipes from the recipe manager
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        
        // Register Ender Clam recipes
        List<EnderClamRecipe> enderClamRecipes = recipeManager.m_44013_(ModRecipes.ENDER_CLAM_TYPE.get());
        registration.addRecipes(EnderClamRecipeCategory.RECIPE_TYPE, enderClamRecipes);
        
        // Register Membrain recipes
        List<MembrainRecipe> membrainRecipes = recipeManager.m_44013_(ModRecipes.MEMBRAIN_TYPE.get());
        registration.addRecipes(MembrainRecipeCategory.RECIPE_TYPE, membrainRecipes);
    }
    
    /**
     * Catalysts are the items JEI lists as where these recipes are made.
     */
    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Add Ender Clam as catalyst for its recipes
        registration.addRecipeCatalyst(new ItemStack(Beepsotherend.ENDER_CLAM.get()), 
            EnderClamRecipeCategory.RECIPE_TYPE);
        
        // Add Membrain as catalyst for its recipes
        registration.addRecipeCatalyst(new ItemStack(Beepsotherend.MEMBRAIN.get()), 
            MembrainRecipeCategory.RECIPE_TYPE);
    }
}
