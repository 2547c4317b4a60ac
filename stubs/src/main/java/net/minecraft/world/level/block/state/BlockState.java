// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
    private final Block block;
    private final ImmutableMap<Property<?>, Comparable<?>> values;

    public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_204336_(TagKey<Block> tag) { return BlockTags.contains(tag, block); }
    public boolean m_155947_() { return block instanceof EntityBlock; }
    public boolean m_60795_() { return block.properties().isAir; }
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return block.properties().isRedstoneConductor.test(this, level, pos); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException(p + " not in " + block);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
        Comparable<?> old = values.get(p);
        if (old == null) throw new IllegalArgumentException(p + " not in " + block);
        if (old.equals(v)) return this;
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
        m.put(p, v);
        BlockState s = block.m_49965_().getState(m);
        if (s == null) throw new IllegalArgumentException(p + "=" + v + " not in " + block);
        return s;
    }

    public BlockState m_60717_(Rotation r) { return block.m_6843_(this, r); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos, CollisionContext.empty()); }

    /**
     * Prints the property map in braces, while Minecraft lists name=value pairs in square
     * brackets.
     */
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
