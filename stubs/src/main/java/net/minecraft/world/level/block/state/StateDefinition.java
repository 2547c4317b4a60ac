// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Properties keep their insertion order here, while the real class sorts them by name, so the
 * order of the states list can differ.
 */
public class StateDefinition<O, S> {
    private final List<Property<?>> properties;
    private final ImmutableList<S> states;
    private final Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) {
        this.properties = List.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> m : combos)
                for (Comparable<?> v : p.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> n = new LinkedHashMap<>(m);
                    n.put(p, v);
                    next.add(n);
                }
            combos = next;
        }
        ImmutableList.Builder<S> b = ImmutableList.builder();
        for (Map<Property<?>, Comparable<?>> m : combos) {
            ImmutableMap<Property<?>, Comparable<?>> values = ImmutableMap.copyOf(m);
            S s = factory.apply(owner, values);
            table.put(values, s);
            b.add(s);
        }
        states = b.build();
    }

    public ImmutableList<S> m_61056_() { return states; }
    public S m_61090_() { return states.get(0); }
    public S getState(Map<Property<?>, Comparable<?>> values) { return table.get(values); }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                // Only duplicate names are rejected here; the real builder also rejects names
                // outside lowercase letters, digits and underscore, and properties with fewer than
                // two values.
                if (properties.stream().anyMatch(q -> q.getName().equals(p.getName()))) throw new IllegalArgumentException("Duplicate property " + p);
                properties.add(p);
            }
            return this;
        }
        public StateDefinition<O, S> create(BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(owner, properties, factory); }
    }
}
