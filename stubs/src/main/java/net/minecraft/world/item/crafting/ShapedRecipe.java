// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Output parsing here ignores any nbt key, which Forge's patched parser reads into the stack's
 * tag.
 */
public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        Item item = itemFromJson(json);
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return stack(item, count);
    }

    static Item itemFromJson(JsonObject json) {
        if (!json.has("item")) throw new JsonSyntaxException("Missing item");
        String id = json.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null || ForgeRegistries.ITEMS.getKey(item).m_135815_().equals("air")) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    static ItemStack stack(Item item, int count) {
        ItemStack s = new ItemStack(item);
        s.m_41769_(count - 1);
        return s;
    }
}
