// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement e = json.get(key);
        if (e == null || !e.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be an object");
        return e.getAsJsonObject();
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        JsonElement e = json.get(key);
        if (e == null) return fallback;
        // A numeric string such as "5" reads as 5 here, while Minecraft accepts only JSON numbers.
        try { return e.getAsInt(); } catch (RuntimeException x) { throw new JsonSyntaxException("Expected " + key + " to be an int"); }
    }
}
