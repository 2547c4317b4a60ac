/*
 * Holds the key beepsotherend:kao_tree in the configured feature registry. It only names the
 * feature, which KaoTreeGrower returns.
 */
package com.zenvazo.beepsotherend.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class ModConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> KAO_TREE =
            ResourceKey.m_135785_(Registries.f_256911_,
                    new ResourceLocation("beepsotherend", "kao_tree"));
}
