/*
 * Reads and writes membrain recipes as JSON and as network data. JSON supplies the "ingredient"
 * and "result" objects plus the "xp_cost" integer. m_6178_ writes the ingredient, the result and
 * the cost, and m_8005_ must read them back in that same sequence.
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

public class MembrainRecipeSerializer implements RecipeSerializer<MembrainRecipe> {
    
    @Override
    public MembrainRecipe m_6729_(ResourceLocation id, JsonObject json) {
        Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
        JsonObject resultObj = GsonHelper.m_13930_(json, "result");
        ItemStack result = ShapedRecipe.m_151274_(resultObj);
        // MembrainRecipe.DEFAULT_XP_COST (10) is the third argument here, tying the default to the
        // recipe class.
        int xpCost = GsonHelper.m_13824_(json, "xp_cost", MembrainRecipe.DEFAULT_XP_COST);
        return new MembrainRecipe(id, ingredient, result, xpCost);
    }
    
    @Nullable
    @Override
    public MembrainRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        // Order must mirror m_6178_ exactly: ingredient, stack, int. A mismatch shifts every later
        // read.
        Ingredient ingredient = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();
        int xpCost = buffer.m_130242_();
        return new MembrainRecipe(id, ingredient, result, xpCost);
    }
    
    @Override
    public void m_6178_(FriendlyByteBuf buffer, MembrainRecipe recipe) {
        recipe.getIngredient().m_43923_(buffer);
        buffer.m_130055_(recipe.getResultItem());
        // The cost goes last, matching the final read in m_8005_.
        buffer.m_130130_(recipe.getXpCost());
    }
}
