/*
 * Describes a one-input membrain recipe: a single Ingredient tested against index 0 of a
 * container, a result stack and an xp cost. MembrainRecipeSerializer builds instances from JSON or
 * from the network. The recipe finds its serializer and type through get() on the ModRecipes
 * registry objects, so it depends on those being registered first.
 */
package com.zenvazo.beepsotherend.recipe;

import com.zenvazo.beepsotherend.Beepsotherend;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class MembrainRecipe implements Recipe<Container> {
    
    /**
     * Handed to the serializer's JSON read together with the xp_cost key.
     */
    public static final int DEFAULT_XP_COST = 10;
    
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final int xpCost;
    
    public MembrainRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, int xpCost) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.xpCost = xpCost;
    }
    
    @Override
    public boolean m_5818_(Container container, Level level) {
        // Prevents the index 0 lookup on a container whose m_6643_() is below 1, which then never
        // matches. Any index other than 0 is never looked at.
        if (container.m_6643_() < 1) return false;
        return ingredient.test(container.m_8020_(0));
    }
    
    /**
     * Ingredient test without a Container, for code that already has the stack in hand.
     */
    public boolean matches(ItemStack stack) {
        return ingredient.test(stack);
    }
    
    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Every result path here (m_5874_, m_8043_, getResultItem) returns result.m_41777_(),
        // whatever the container or registry access passed in.
        return result.m_41777_();
    }
    
    @Override
    public boolean m_8004_(int width, int height) {
        // True for any grid size, so size never rules this recipe out.
        return true;
    }
    
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result.m_41777_();
    }
    
    public ItemStack getResultItem() {
        return result.m_41777_();
    }
    
    @Override
    public ResourceLocation m_6423_() {
        return id;
    }
    
    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.MEMBRAIN_SERIALIZER.get();
    }
    
    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.MEMBRAIN_TYPE.get();
    }
    
    @Override
    public NonNullList<Ingredient> m_7527_() {
        // A new list holding just the one ingredient is built per call.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(ingredient);
        return list;
    }
    
    public Ingredient getIngredient() {
        return ingredient;
    }
    
    public int getXpCost() {
        return xpCost;
    }
    
    public ItemStack m_8042_() {
        // A new MEMBRAIN stack is made on each call.
        return new ItemStack(Beepsotherend.MEMBRAIN.get());
    }
}
