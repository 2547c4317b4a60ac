// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list = new ArrayList<>();
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(); }
    public E get(int i) { return list.get(i); }
    public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    public int size() { return list.size(); }
}
