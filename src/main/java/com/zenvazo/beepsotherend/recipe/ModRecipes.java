/*
 * Declares the deferred registers for recipe types and serializers, plus a type and serializer
 * pair each for ender clam and membrain recipes. The recipe classes reach their type and
 * serializer through these RegistryObjects. Serializers are created through constructor references
 * only when Forge processes the registers.
 */
package com.zenvazo.beepsotherend.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    
    /**
     * Both registers use the namespace "beepsotherend", so each entry below becomes
     * beepsotherend:ender_clam or beepsotherend:membrain in its registry.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "beepsotherend");
    
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "beepsotherend");
    
    // Ender Clam Recipes
    public static final RegistryObject<RecipeType<EnderClamRecipe>> ENDER_CLAM_TYPE = 
        RECIPE_TYPES.register("ender_clam", () -> new RecipeType<EnderClamRecipe>() {
            // The anonymous type holds no state; toString only controls how it prints.
            @Override public String toString() { return "ender_clam"; }
        });
    
    /**
     * Registered under the same path as its type. EnderClamRecipe calls get() on both objects, and
     * Forge resolves them only after registration.
     */
    public static final RegistryObject<RecipeSerializer<EnderClamRecipe>> ENDER_CLAM_SERIALIZER =
            RECIPE_SERIALIZERS.register("ender_clam", EnderClamRecipeSerializer::new);
    
    // Membrain Recipes
    public static final RegistryObject<RecipeType<MembrainRecipe>> MEMBRAIN_TYPE = 
        RECIPE_TYPES.register("membrain", () -> new RecipeType<MembrainRecipe>() {
            // Like the ender clam type: stateless, with the path as its printed name.
            @Override public String toString() { return "membrain"; }
        });
    
    /**
     * MembrainRecipe calls get() on this and on MEMBRAIN_TYPE, so both must be registered before
     * recipes are used.
     */
    public static final RegistryObject<RecipeSerializer<MembrainRecipe>> MEMBRAIN_SERIALIZER =
            RECIPE_SERIALIZERS.register("membrain", MembrainRecipeSerializer::new);
}
