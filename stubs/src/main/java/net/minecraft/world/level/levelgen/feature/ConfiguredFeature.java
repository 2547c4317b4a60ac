// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.levelgen.feature;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The real class is a record of a feature and its config, and its place delegates to that feature
 * and also takes a chunk generator; here place grows a log column topped by a ball of leaves by
 * itself.
 */
public class ConfiguredFeature<FC, F> {
    private static final Map<ResourceLocation, ConfiguredFeature<?, ?>> FEATURES = new LinkedHashMap<>();
    public final Block trunk, foliage;
    public final int baseHeight, randA, randB, radius;

    public ConfiguredFeature(Block trunk, Block foliage, int baseHeight, int randA, int randB, int radius) {
        this.trunk = trunk;
        this.foliage = foliage;
        this.baseHeight = baseHeight;
        this.randA = randA;
        this.randB = randB;
        this.radius = radius;
    }

    public static void register(ResourceLocation id, ConfiguredFeature<?, ?> feature) { FEATURES.put(id, feature); }

    public static void clear() { FEATURES.clear(); }

    public static Set<ResourceLocation> ids() { return Collections.unmodifiableSet(FEATURES.keySet()); }

    public static ConfiguredFeature<?, ?> byKey(ResourceKey<ConfiguredFeature<?, ?>> key) { return FEATURES.get(key.m_135782_()); }

    public boolean place(ServerLevel level, RandomSource random, BlockPos pos) {
        int height = baseHeight + random.m_188503_(randA + 1) + random.m_188503_(randB + 1);
        for (int i = 1; i < height; i++) if (!level.m_8055_(pos.m_7918_(0, i, 0)).m_60795_()) return false;
        BlockState log = trunk.m_49966_(), leaves = foliage.m_49966_();
        for (int i = 0; i < height; i++) level.m_7731_(pos.m_7918_(0, i, 0), log, 3);
        BlockPos top = pos.m_7918_(0, height - 1, 0);
        for (int x = -radius; x <= radius; x++)
            for (int y = -radius; y <= radius; y++)
                for (int z = -radius; z <= radius; z++) {
                    BlockPos p = top.m_7918_(x, y, z);
                    if (x * x + y * y + z * z <= radius * radius && level.m_8055_(p).m_60795_()) level.m_7731_(p, leaves, 3);
                }
        return true;
    }
}
