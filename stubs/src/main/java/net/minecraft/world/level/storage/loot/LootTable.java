// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only item and empty entries with a plain weight, count and integer rolls are read; the real
 * loader also takes other entry types, conditions, functions and number providers, and gets counts
 * from a set_count function.
 */
public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());
    private record Entry(Item item, int count, int weight) {}
    private record Pool(int rolls, List<Entry> entries) {}
    private final List<Pool> pools;

    private LootTable(List<Pool> pools) { this.pools = pools; }

    public static LootTable fromJson(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        if (json.has("pools")) for (JsonElement p : json.getAsJsonArray("pools")) {
            JsonObject po = p.getAsJsonObject();
            List<Entry> entries = new ArrayList<>();
            if (po.has("entries")) for (JsonElement e : po.getAsJsonArray("entries")) {
                JsonObject eo = e.getAsJsonObject();
                String type = eo.has("type") ? eo.get("type").getAsString() : "minecraft:item";
                int weight = eo.has("weight") ? eo.get("weight").getAsInt() : 1;
                if (type.equals("minecraft:empty")) { entries.add(new Entry(null, 0, weight)); continue; }
                if (!type.equals("minecraft:item")) throw new JsonSyntaxException("Unsupported loot entry type " + type);
                String name = eo.get("name").getAsString();
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
                if (item == null) throw new JsonSyntaxException("Unknown item " + name);
                entries.add(new Entry(item, eo.has("count") ? eo.get("count").getAsInt() : 1, weight));
            }
            pools.add(new Pool(po.has("rolls") ? po.get("rolls").getAsInt() : 1, entries));
        }
        return new LootTable(pools);
    }

    /**
     * Parameters and luck are ignored and oversized stacks are not split, unlike the real
     * getRandomItems.
     */
    public void m_287276_(LootParams params, long seed, Consumer<ItemStack> out) {
        Random random = new Random(seed);
        for (Pool pool : pools) {
            int total = pool.entries.stream().mapToInt(Entry::weight).sum();
            for (int r = 0; r < pool.rolls && total > 0; r++) {
                int pick = random.nextInt(total);
                for (Entry e : pool.entries) {
                    if ((pick -= e.weight) >= 0) continue;
                    if (e.item != null && e.count > 0) {
                        ItemStack s = new ItemStack(e.item);
                        s.m_41769_(e.count - 1);
                        if (!s.m_41619_()) out.accept(s);
                    }
                    break;
                }
            }
        }
    }
}
