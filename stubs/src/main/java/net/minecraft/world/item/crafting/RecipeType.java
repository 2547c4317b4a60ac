// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
