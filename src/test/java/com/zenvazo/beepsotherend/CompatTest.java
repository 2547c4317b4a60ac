// JEI and Jade: recipe pages and block tooltips through the host's recording plugins.
package com.zenvazo.beepsotherend;

import static org.junit.jupiter.api.Assertions.*;

import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;
import com.zenvazo.beepsotherend.compat.jei.EnderClamRecipeCategory;
import com.zenvazo.beepsotherend.compat.jei.MembrainRecipeCategory;
import com.zenvazo.beepsotherend.recipe.EnderClamRecipe;
import com.zenvazo.beepsotherend.recipe.MembrainRecipe;
import java.util.List;
import mezz.jei.api.gui.drawable.IDrawableAnimated.StartDirection;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;
import standin.client.ClientBoot;
import standin.client.JeiHost;

class CompatTest {
    /**
     * Gets the JEI category ClientBoot recorded for the type and checks it. The title, the 82 by
     * 34 background from the texture's origin and the icon's item must all match. The type must
     * have exactly one catalyst, the block's own item, and exactly one recipe. The cast is
     * unchecked because the category comes back untyped.
     */
    @SuppressWarnings("unchecked")
    static <T> IRecipeCategory<T> page(mezz.jei.api.recipe.RecipeType<T> type, String title, ResourceLocation tex, Block icon) {
        IRecipeCategory<T> c = (IRecipeCategory<T>) ClientBoot.category(type);
        assertEquals(title, c.getTitle().getString());
        assertEquals(new JeiHost.Static(tex, 0, 0, 82, 34), c.getBackground());
        assertSame(icon.m_5456_(), ((ItemStack) ((JeiHost.IngredientIcon) c.getIcon()).ingredient()).m_41720_());
        assertEquals(List.of(icon.m_5456_()), ClientBoot.catalysts.get(type).stream().map(ItemStack::m_41720_).toList());
        assertEquals(1, ClientBoot.recipes.get(type).size());
        return c;
    }

    /**
     * Returns the argument list of the i-th recorded call named `name`, counting from zero in draw
     * order. An index past the recorded calls throws from List.get.
     */
    static List<Object> args(GuiGraphics g, String name, int i) { return g.calls(name).get(i).args(); }

    @Test
    void jei() {
        // Runs before anything is read from ClientBoot. The assertion after it expects exactly two
        // registered categories.
        TestHost.server();
        assertEquals(2, ClientBoot.categories.size());
        var clam = page(EnderClamRecipeCategory.RECIPE_TYPE, "Ender Clam", EnderClamRecipeCategory.TEXTURE, Beepsotherend.ENDER_CLAM.get());
        var brain = page(MembrainRecipeCategory.RECIPE_TYPE, "Membrain", MembrainRecipeCategory.TEXTURE, Beepsotherend.MEMBRAIN.get());
        EnderClamRecipe cr = (EnderClamRecipe) ClientBoot.recipes.get(EnderClamRecipeCategory.RECIPE_TYPE).get(0);
        MembrainRecipe mr = (MembrainRecipe) ClientBoot.recipes.get(MembrainRecipeCategory.RECIPE_TYPE).get(0);
        List<JeiHost.Slot> slots = JeiHost.layout(clam, cr).slots;
        // The input slot sits at (1, 9) and holds the recipe's ingredient object itself. The
        // output slot at (61, 9) is compared by item only.
        assertEquals(List.of(RecipeIngredientRole.INPUT, 1, 9, cr.getIngredient()), List.of(slots.get(0).role, slots.get(0).x, slots.get(0).y, slots.get(0).contents.get(0)));
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 61, 9, cr.getResultItem().m_41720_()), List.of(slots.get(1).role, slots.get(1).x, slots.get(1).y, ((ItemStack) slots.get(1).contents.get(0)).m_41720_()));
        GuiGraphics g = JeiHost.draw(clam, cr);
        // The animated arrow takes 60 ticks, starts from the LEFT and is drawn at (26, 9). The
        // second blit takes the 24 by 17 region at u 82 of the same texture, just right of the
        // 82-wide background.
        assertEquals(List.of(60, StartDirection.LEFT, false, 26, 9), args(g, "animated", 0));
        assertEquals(List.of(EnderClamRecipeCategory.TEXTURE, 26, 9, 82, 0, 24, 17), args(g, "blit", 1));
        // "3.0s" is the label for 60 ticks at 20 ticks a second. It is drawn at (29, 26) in
        // 0x404040.
        assertEquals(List.of("3.0s", 29, 26, 0x404040, false), args(g, "drawString", 0));
        g = JeiHost.draw(brain, mr);
        assertEquals(List.of(MembrainRecipeCategory.TEXTURE, 26, 9, 82, 0, 24, 17), args(g, "blit", 1));
        GuiGraphics.Call bar = g.calls("blit").get(2);
        // The third blit is drawn under a pose scaled by 0.35 and moved to (9, 27). The 182 in
        // argument 5 therefore covers about 182 × 0.35 = 63.7 pixels on screen.
        assertEquals(List.of(0.35f, 9f, 27f, 64, 182), List.of(bar.pose().m00(), bar.pose().m30(), bar.pose().m31(), bar.args().get(4), bar.args().get(5)));
        // Five "1" strings are drawn. Four in colour 0 sit one pixel left, right, below and above
        // (38, 18), and the last one sits at (38, 18) in 0x80FF20. Because the coloured one is
        // drawn last, it lies on top of the dark copies.
        assertEquals(List.of(List.of("1", 39, 18, 0, false), List.of("1", 37, 18, 0, false), List.of("1", 38, 19, 0, false),
            List.of("1", 38, 17, 0, false), List.of("1", 38, 18, 0x80FF20, false)), g.calls("drawString").stream().map(GuiGraphics.Call::args).toList());
    }

    @Test
    void jade() {
        ServerLevel level = TestHost.end();
        BlockPos pos = TestHost.spot();
        level.m_7731_(pos, Beepsotherend.MEMBRAIN.get().m_49966_(), 3);
        ((MembrainBlockEntity) level.m_7702_(pos)).addXP(30);
        ClientBoot.Look look = ClientBoot.lookAt(level, null, pos);
        assertEquals(30, look.accessor().getServerData().m_128451_("StoredXP"));
        assertEquals("jade.beepsotherend.membrain.xp", look.lines().get(0).key);
        assertEquals(List.of(30, 3), List.of(look.lines().get(0).args));
        BlockPos at = pos.m_7918_(3, 0, 0);
        level.m_7731_(at, Beepsotherend.ENDER_CLAM.get().m_49966_(), 3);
        // An idle clam adds no tooltip lines, and its server data has no ProcessingTime key at
        // all.
        look = ClientBoot.lookAt(level, null, at);
        assertEquals(List.of(), look.lines());
        assertFalse(look.accessor().getServerData().m_128441_("ProcessingTime"));
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("ProcessingTime", 130);
        // Loads ProcessingTime straight into the block entity, without inserting any item. The
        // tooltip then shows 130 ticks / 20 = 6.5 seconds left.
        level.m_7702_(at).m_142466_(tag);
        look = ClientBoot.lookAt(level, null, at);
        assertEquals(130, look.accessor().getServerData().m_128451_("ProcessingTime"));
        assertEquals("Digesting: 6.5s left", look.lines().get(0).getString());
    }
}
