// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Keeps the player condition as raw JSON, unlike the game, which parses it into loot conditions.
 */
public class ContextAwarePredicate {
    public static final ContextAwarePredicate f_285567_ = new ContextAwarePredicate(new JsonObject());
    public final JsonElement json;

    public ContextAwarePredicate(JsonElement json) { this.json = json; }

    public static ContextAwarePredicate fromJson(JsonElement json) {
        boolean empty = json == null || json.isJsonNull() || json.isJsonObject() && json.getAsJsonObject().size() == 0
                || json.isJsonArray() && json.getAsJsonArray().isEmpty();
        return empty ? f_285567_ : new ContextAwarePredicate(json.deepCopy());
    }

    public boolean isEmpty() { return this == f_285567_; }
}
