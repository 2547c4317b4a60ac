// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

/**
 * add and clear exist only here; Minecraft's manager fills from data packs.
 */
public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public void add(Recipe<?> recipe) { recipes.put(recipe.m_6423_(), recipe); }

    public void clear() { recipes.clear(); }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (Recipe<?> r : recipes.values()) if (r.m_6671_() == type) out.add((T) r);
        return out;
    }

    public Collection<Recipe<?>> m_44051_() { return Collections.unmodifiableCollection(recipes.values()); }

}
