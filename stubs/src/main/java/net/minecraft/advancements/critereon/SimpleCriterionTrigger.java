// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> {
    public abstract ResourceLocation m_7295_();

    protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    public T createInstance(JsonObject json) { return createInstance(json, null); }

    public T createInstance(JsonObject json, ResourceLocation advancementId) {
        return m_7214_(json, ContextAwarePredicate.fromJson(json.get("player")), new DeserializationContext(advancementId));
    }

    /**
     * Scans every advancement the server holds rather than registered listeners, and never checks
     * the instance's player predicate, which the game tests before the given predicate.
     */
    @SuppressWarnings("unchecked")
    protected void m_66234_(ServerPlayer player, Predicate<T> test) {
        PlayerAdvancements progress = player.m_8960_();
        for (Advancement adv : player.f_8924_.m_129889_().m_136028_()) {
            for (Map.Entry<String, AbstractCriterionTriggerInstance> c : adv.criteria.entrySet()) {
                if (c.getValue().m_7294_().equals(m_7295_()) && !progress.completedCriteria(adv.m_138327_()).contains(c.getKey())
                        && test.test((T) c.getValue())) {
                    progress.m_135988_(adv, c.getKey());
                }
            }
        }
    }
}
