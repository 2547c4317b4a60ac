// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    public Entity holder;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Block block) { this(Item.BY_BLOCK.get(block), 1); }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public boolean m_150930_(Item item) { return m_41720_() == item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { if (this != f_41583_) this.count = count; }

    public void m_41769_(int n) { m_41764_(count + n); }

    public void m_41774_(int n) { m_41769_(-n); }

    public int m_41741_() { return m_41720_().maxStackSize; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }

    public ItemStack m_41620_(int n) {
        ItemStack s = m_41777_();
        s.m_41764_(Math.min(n, m_41613_()));
        m_41774_(s.m_41613_());
        return s;
    }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public Entity m_41609_() { return holder; }

    /**
     * Enchantments are kept as one compound that maps each id to its level; Minecraft stores a
     * list of compounds with id and lvl entries.
     */
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag e = m_41784_().m_128469_("Enchantments");
        e.m_128405_(enchantment.id.toString(), level);
        tag.m_128365_("Enchantments", e);
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /**
     * Count is written as an int here and read back as one, whereas Minecraft writes and reads it
     * as a byte.
     */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null || in.m_128451_("Count") <= 0) return f_41583_;
        ItemStack s = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) s.tag = in.m_128469_("tag").m_6426_();
        return s;
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
