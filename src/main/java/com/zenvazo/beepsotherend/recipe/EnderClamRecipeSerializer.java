/*
 * Converts ender clam recipes to and from JSON data and network buffers. m_6729_ reads the
 * "ingredient" and "result" objects and the "processing_time" integer from JSON. m_6178_ and
 * m_8005_ then write and read those same three values, in the same order, so that both ends
 * rebuild an equal recipe.
 */
package com.zenvazo.beepsotherend.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.jetbrains.annotations.Nullable;

public class EnderClamRecipeSerializer implements RecipeSerializer<EnderClamRecipe> {
    
    @Override
    public EnderClamRecipe m_6729_(ResourceLocation id, JsonObject json) {
        Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
        JsonObject resultObj = GsonHelper.m_13930_(json, "result");
        ItemStack result = ShapedRecipe.m_151274_(resultObj);
        // The third argument is EnderClamRecipe.DEFAULT_PROCESSING_TIME (60), so that value is
        // kept on the recipe class and not here.
        int processingTime = GsonHelper.m_13824_(json, "processing_time", EnderClamRecipe.DEFAULT_PROCESSING_TIME);
        return new EnderClamRecipe(id, ingredient, result, processingTime);
    }
    
    @Nullable
    @Override
    public EnderClamRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        // Reads in the exact order m_6178_ writes: ingredient, result stack, then the integer.
        // Reordering either method alone would misread every field after the change.
        Ingredient ingredient = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();
        int processingTime = buffer.m_130242_();
        return new EnderClamRecipe(id, ingredient, result, processingTime);
    }
    
    @Override
    public void m_6178_(FriendlyByteBuf buffer, EnderClamRecipe recipe) {
        recipe.getIngredient().m_43923_(buffer);
        // Writes getResultItem(), which is result.m_41777_(), rather than the field itself.
        buffer.m_130055_(recipe.getResultItem());
        buffer.m_130130_(recipe.getProcessingTime());
    }
}
