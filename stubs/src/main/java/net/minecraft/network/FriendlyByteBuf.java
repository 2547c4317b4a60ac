// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writer, reader;

    public FriendlyByteBuf writeByte(int v) {
        if (writer == data.length) data = Arrays.copyOf(data, writer * 2);
        data[writer++] = (byte) v;
        return this;
    }

    public byte readByte() {
        if (reader >= writer) throw new IndexOutOfBoundsException("No readable bytes left");
        return data[reader++];
    }

    public int readableBytes() { return writer - reader; }

    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~127) != 0) { writeByte(v & 127 | 128); v >>>= 7; }
        return writeByte(v);
    }

    public int m_130242_() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            v |= (b & 127) << shift;
            if ((b & 128) == 0) return v;
        }
    }

    public FriendlyByteBuf m_130070_(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(b.length);
        for (byte x : b) writeByte(x);
        return this;
    }

    /**
     * Accepts any length up to the readable bytes, whereas Minecraft's readUtf also rejects
     * strings longer than 32767 characters.
     */
    public String m_130277_() {
        int n = m_130242_();
        if (n < 0 || n > readableBytes()) throw new IndexOutOfBoundsException("Bad string length " + n);
        String s = new String(data, reader, n, StandardCharsets.UTF_8);
        reader += n;
        return s;
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }

    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }

    /**
     * Writes the item's id as a string and the count as a VarInt, with no NBT, while Minecraft
     * writes a numeric registry id, a single count byte and the tag.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        return m_130130_(stack.m_41613_());
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
        int count = m_130242_();
        ItemStack s = new ItemStack(item);
        s.m_41769_(count - 1);
        return s;
    }
}
