// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    public final ResourceLocation id;

    public Enchantment(ResourceLocation id) { this.id = id; }
}
