// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class AbstractCriterionTriggerInstance {
    private final ResourceLocation criterion;
    private final ContextAwarePredicate player;

    public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {
        this.criterion = criterion;
        this.player = player;
    }

    public ResourceLocation m_7294_() { return criterion; }

    public ContextAwarePredicate player() { return player; }

    /**
     * Serializes by copying the stored raw JSON, so no condition is rebuilt or normalized.
     */
    public JsonObject m_7683_(SerializationContext context) {
        JsonObject json = new JsonObject();
        if (!player.isEmpty()) json.add("player", player.json.deepCopy());
        return json;
    }
}
