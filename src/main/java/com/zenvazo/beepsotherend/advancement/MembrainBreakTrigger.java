/*
 * Advancement criterion that fires when a player breaks a Membrain, filtered by an optional
 * minimum experience level. JSON criteria are parsed into TriggerInstance objects holding
 * min_level, and trigger passes the player's level to every listening instance for that player,
 * completing those whose minimum it meets.
 */
package com.zenvazo.beepsotherend.advancement;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class MembrainBreakTrigger extends SimpleCriterionTrigger<MembrainBreakTrigger.TriggerInstance> {
    
    public static final ResourceLocation ID = new ResourceLocation("beepsotherend", "break_membrain");

    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }

    @Override
    protected TriggerInstance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        // A missing min_level becomes 0, so any non-negative level matches.
        int minLevel = json.has("min_level") ? json.get("min_level").getAsInt() : 0;
        return new TriggerInstance(player, minLevel);
    }

    public void trigger(ServerPlayer player, int xpLevel) {
        // The lambda runs once per listening instance; only those whose matches returns true are
        // completed.
        this.m_66234_(player, instance -> instance.matches(xpLevel));
    }

    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        private final int minLevel;

        public TriggerInstance(ContextAwarePredicate player, int minLevel) {
            super(MembrainBreakTrigger.ID, player);
            this.minLevel = minLevel;
        }

        public boolean matches(int xpLevel) {
            // Inclusive bound: with min_level 30, level 30 matches and level 29 does not.
            return xpLevel >= this.minLevel;
        }

        @Override
        public JsonObject m_7683_(SerializationContext context) {
            JsonObject json = super.m_7683_(context);
            // Writing min_level back lets the criterion round-trip through the parser above.
            json.addProperty("min_level", this.minLevel);
            return json;
        }
    }
}
