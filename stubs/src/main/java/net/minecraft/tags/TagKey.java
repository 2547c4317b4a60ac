// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
