// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T value();

    boolean m_203565_(ResourceKey<T> key);

    static <T> Holder<T> of(ResourceLocation id, T value) {
        return new Holder<>() {
            public T value() { return value; }

            public boolean m_203565_(ResourceKey<T> key) { return key.m_135782_().equals(id); }
        };
    }
}
