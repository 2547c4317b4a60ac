// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
