// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();

    public void add(ResourceLocation id, LootTable table) { tables.put(id, table); }

    public void clear() { tables.clear(); }

    public Set<ResourceLocation> ids() { return Collections.unmodifiableSet(tables.keySet()); }

    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.f_79105_); }
}
