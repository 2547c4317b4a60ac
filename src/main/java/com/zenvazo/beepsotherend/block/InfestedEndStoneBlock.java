/*
 * Infested variant of a host block that spawns an endermite when broken and dropping, plus a
 * static registry linking normal blocks to their infested forms. Registration maps a block to a
 * supplier, isInfestable and getInfestedBlock read that map, and the supplier is only called on
 * lookup.
 */
package com.zenvazo.beepsotherend.block;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class InfestedEndStoneBlock extends Block {
    private final Block hostBlock;

    /**
     * Identity map: keys match only the exact Block instance; registering the same block again
     * replaces its supplier.
     */
    private static final Map<Block, Supplier<Block>> BLOCK_TO_INFESTED = Maps.newIdentityHashMap();

    public static void registerInfestableBlock(Block normalBlock, Supplier<Block> infestedBlock) {
        BLOCK_TO_INFESTED.put(normalBlock, infestedBlock);
    }

    public static boolean isInfestable(BlockState state) {
        return BLOCK_TO_INFESTED.containsKey(state.m_60734_());
    }

    @Nullable
    public static Block getInfestedBlock(Block normalBlock) {
        Supplier<Block> supplier = BLOCK_TO_INFESTED.get(normalBlock);
        // Returns null for blocks that were never registered.
        return supplier != null ? supplier.get() : null;
    }

    public InfestedEndStoneBlock(Block hostBlock, BlockBehaviour.Properties properties) {
        super(properties);
        this.hostBlock = hostBlock;
    }

    public Block getHostBlock() {
        return this.hostBlock;
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
        super.m_213646_(state, level, pos, stack, dropExperience);
        // Spawns only when gamerule f_46136_ is on and the tool has no level of
        // Enchantments.f_44985_; the normal drops from super run either way.
        if (level.m_46469_().m_46207_(GameRules.f_46136_) && EnchantmentHelper.m_44843_(Enchantments.f_44985_, stack) == 0) {
            Endermite endermite = EntityType.f_20567_.m_20615_(level);
            // Entity creation can return null, in which case nothing spawns.
            if (endermite != null) {
                // Placed at the horizontal centre of the broken block, at its bottom y, with zero
                // yaw and pitch.
                endermite.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
                level.m_7967_(endermite);
                endermite.m_21373_();
            }
        }
    }
}
