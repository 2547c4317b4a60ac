// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<T> key;
    /**
     * Package-visible so DeferredRegister can set it; Forge fills it from a registry lookup
     * instead.
     */
    T value;

    RegistryObject(ResourceKey<T> key) {
        this.key = key;
        this.id = key.m_135782_();
    }

    public ResourceLocation getId() { return id; }

    public ResourceKey<T> getKey() { return key; }

    public boolean isPresent() { return value != null; }

    @Override public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
