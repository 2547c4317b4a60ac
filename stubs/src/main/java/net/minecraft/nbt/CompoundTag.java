// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return c;
    }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    public void m_128473_(String k) { tags.remove(k); }
    /**
     * Returns the tag just stored, whereas Minecraft's put returns the tag it replaced, or null.
     */
    public Tag m_128365_(String k, Tag v) { tags.put(k, v); return v; }
    public void m_128405_(String k, int v) { tags.put(k, v); }
    public void m_128356_(String k, long v) { tags.put(k, v); }
    public void m_128359_(String k, String v) { tags.put(k, v); }
    public int m_128451_(String k) { return tags.get(k) instanceof Number n ? n.intValue() : 0; }
    public long m_128454_(String k) { return tags.get(k) instanceof Number n ? n.longValue() : 0; }
    public String m_128461_(String k) { return tags.get(k) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
    /**
     * Prints the backing map, not the SNBT text that Minecraft's toString gives.
     */
    public String toString() { return tags.toString(); }
}
