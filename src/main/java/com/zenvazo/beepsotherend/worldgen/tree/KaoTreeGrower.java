/*
 * Extends AbstractTreeGrower so that its one override names ModConfiguredFeatures.KAO_TREE as the
 * feature to use.
 */
package com.zenvazo.beepsotherend.worldgen.tree;

import com.zenvazo.beepsotherend.worldgen.ModConfiguredFeatures;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class KaoTreeGrower extends AbstractTreeGrower {
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        // Ignores both the random source and hasFlowers, so every call yields this same key.
        return ModConfiguredFeatures.KAO_TREE;
    }
}
