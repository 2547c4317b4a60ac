// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    /**
     * Only item objects and arrays of them are accepted; Minecraft's ingredient JSON also takes
     * tag entries, which this stub rejects as a missing item.
     */
    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> list = new ArrayList<>();
        if (json != null && json.isJsonObject()) list.add(new ItemStack(ShapedRecipe.itemFromJson(json.getAsJsonObject())));
        else if (json != null && json.isJsonArray()) for (JsonElement e : json.getAsJsonArray()) list.addAll(Arrays.asList(m_43917_(e).items));
        if (list.isEmpty()) throw new JsonSyntaxException("Item cannot be null");
        return new Ingredient(list.toArray(new ItemStack[0]));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        ItemStack[] a = new ItemStack[buf.m_130242_()];
        for (int i = 0; i < a.length; i++) a[i] = buf.m_130267_();
        return new Ingredient(a);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.length);
        for (ItemStack s : items) buf.m_130055_(s);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        for (ItemStack s : items) if (s.m_41720_() == stack.m_41720_()) return true;
        return false;
    }

    private List<Object> key() {
        List<Object> k = new ArrayList<>();
        for (ItemStack s : items) { k.add(s.m_41720_()); k.add(s.m_41613_()); }
        return k;
    }

    @Override
    public boolean equals(Object o) { return o instanceof Ingredient i && key().equals(i.key()); }

    @Override
    public int hashCode() { return key().hashCode(); }
}
