// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Map<ResourceLocation, Set<String>> done = new LinkedHashMap<>();
    private final Map<ResourceLocation, Advancement> seen = new HashMap<>();
    public final ServerPlayer player;

    public PlayerAdvancements(ServerPlayer player) { this.player = player; }

    /**
     * Only records the criterion, while Minecraft's award also grants rewards and announces the
     * advancement once it is done.
     */
    public boolean m_135988_(Advancement advancement, String criterion) {
        if (!advancement.criteria.containsKey(criterion)) return false;
        seen.put(advancement.m_138327_(), advancement);
        return done.computeIfAbsent(advancement.m_138327_(), k -> new LinkedHashSet<>()).add(criterion);
    }

    public Set<String> completedCriteria(ResourceLocation id) {
        return Collections.unmodifiableSet(done.getOrDefault(id, Set.of()));
    }

    public boolean isDone(ResourceLocation id) {
        Advancement a = seen.get(id);
        // Needs every criterion, while Minecraft needs only one criterion from each requirement
        // group.
        return a != null && !a.criteria.isEmpty() && done.get(id).containsAll(a.criteria.keySet());
    }
}
