// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.critereon.*;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    private static final Map<ResourceLocation, SimpleCriterionTrigger<?>> TRIGGERS = new LinkedHashMap<>();
    /**
     * This is the only trigger registered here, whereas the game registers all its built-in
     * triggers, and it builds plain instances rather than impossible-trigger ones.
     */
    public static final SimpleCriterionTrigger<AbstractCriterionTriggerInstance> IMPOSSIBLE = m_10595_(new SimpleCriterionTrigger<>() {
        private final ResourceLocation id = new ResourceLocation("minecraft", "impossible");

        @Override
        public ResourceLocation m_7295_() { return id; }

        @Override
        protected AbstractCriterionTriggerInstance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
            return new AbstractCriterionTriggerInstance(id, player);
        }
    });

    public static <T extends SimpleCriterionTrigger<?>> T m_10595_(T trigger) {
        if (TRIGGERS.putIfAbsent(trigger.m_7295_(), trigger) != null) throw new IllegalArgumentException("Duplicate criterion id " + trigger.m_7295_());
        return trigger;
    }

    public static SimpleCriterionTrigger<?> get(ResourceLocation id) { return TRIGGERS.get(id); }
}
