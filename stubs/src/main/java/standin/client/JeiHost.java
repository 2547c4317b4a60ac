// Stand-in host: JEI's side, plainly: drawables that record into GuiGraphics, a recording recipe layout, and a recipe page.
package standin.client;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class JeiHost implements IGuiHelper {
    public static final JeiHost GUI_HELPER = new JeiHost();
    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {};

    private JeiHost() {}

    public record Static(ResourceLocation texture, int u, int v, int width, int height) implements IDrawableStatic {
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public void draw(GuiGraphics g, int x, int y) { g.m_280218_(texture, x, y, u, v, width, height); }
    }

    public record Animated(IDrawableStatic drawable, int ticksPerCycle, StartDirection start, boolean inverted) implements IDrawableAnimated {
        public int getWidth() { return drawable.getWidth(); }
        public int getHeight() { return drawable.getHeight(); }
        /**
         * Unlike JEI's animated drawable, which reveals only part of the image as ticks pass, this
         * records the animation settings and then draws the whole static drawable every time.
         */
        public void draw(GuiGraphics g, int x, int y) {
            g.record("animated", ticksPerCycle, start, inverted, x, y);
            drawable.draw(g, x, y);
        }
    }

    public record IngredientIcon(IIngredientType<?> type, Object ingredient) implements IDrawable {
        public int getWidth() { return 16; }
        public int getHeight() { return 16; }
        public void draw(GuiGraphics g, int x, int y) { g.record("ingredient", ingredient, x, y); }
    }

    public static final class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<Object> contents = new ArrayList<>();

        Slot(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) { contents.add(ingredient); return this; }
        public IRecipeSlotBuilder addItemStack(ItemStack stack) { contents.add(stack); return this; }
    }

    public static final class Layout implements IRecipeLayoutBuilder, IRecipeSlotsView {
        public final List<Slot> slots = new ArrayList<>();

        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }
    }

    public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        String path = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
        if (JeiHost.class.getClassLoader().getResource(path) == null)
            throw new IllegalArgumentException("JEI texture not on the class path: " + path);
        return new Static(texture, u, v, width, height);
    }

    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle, IDrawableAnimated.StartDirection start, boolean inverted) {
        return new Animated(drawable, ticksPerCycle, start, inverted);
    }

    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new IngredientIcon(type, ingredient); }

    public static <T> Layout layout(IRecipeCategory<T> category, T recipe) {
        Layout layout = new Layout();
        // Recipes are always laid out with an empty focus group, whereas JEI passes in the
        // ingredients the player is looking up.
        category.setRecipe(layout, recipe, NO_FOCUS);
        return layout;
    }

    public static <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
        GuiGraphics g = new GuiGraphics();
        category.getBackground().draw(g, 0, 0);
        category.draw(recipe, layout(category, recipe), g, 0, 0);
        return g;
    }
}
