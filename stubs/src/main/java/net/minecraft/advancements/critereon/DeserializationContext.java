// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public class DeserializationContext {
    public final ResourceLocation advancementId;

    public DeserializationContext(ResourceLocation advancementId) { this.advancementId = advancementId; }
}
