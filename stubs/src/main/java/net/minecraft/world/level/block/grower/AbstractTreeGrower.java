// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower {
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    public boolean m_222904_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        ResourceKey<ConfiguredFeature<?, ?>> key = m_213888_(random, false);
        ConfiguredFeature<?, ?> feature = key == null ? null : ConfiguredFeature.byKey(key);
        if (feature == null) return false;
        // Always clears to air, whereas Minecraft leaves water where the sapling was waterlogged.
        level.m_7731_(pos, Blocks.AIR.m_49966_(), 4);
        if (feature.place(level, random, pos)) return true;
        level.m_7731_(pos, state, 4);
        return false;
    }
}
