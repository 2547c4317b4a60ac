// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> registryKey) { this.registryKey = registryKey; }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return registryKey; }

    /**
     * For an unknown value or key, getKey and getValue give null here, while Forge registries that
     * have a default, such as blocks, return the default key or value.
     */
    @Override public synchronized ResourceLocation getKey(V value) { return ids.get(value); }

    @Override public synchronized V getValue(ResourceLocation key) { return byId.get(key); }

    @Override public synchronized boolean containsKey(ResourceLocation key) { return byId.containsKey(key); }

    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }

    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }

    @Override public synchronized void register(ResourceLocation key, V value) {
        if (value == null || byId.containsKey(key) || ids.containsKey(value))
            throw new IllegalStateException("Cannot register " + value + " as " + key + " in " + registryKey.m_135782_());
        byId.put(key, value);
        ids.put(value, key);
    }

    @Override public void register(String key, V value) { register(new ResourceLocation(key), value); }

    @Override public Iterator<V> iterator() { return getValues().iterator(); }

    @Override public String toString() { return "Registry[" + registryKey.m_135782_() + "]"; }
}
