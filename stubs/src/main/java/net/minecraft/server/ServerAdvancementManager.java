// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public void add(Advancement advancement) { advancements.put(advancement.m_138327_(), advancement); }

    public void clear() { advancements.clear(); }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }

    public Collection<Advancement> m_136028_() { return Collections.unmodifiableCollection(advancements.values()); }
}
