/*
 * A sapling that accepts three kinds of ground and may grow on a random tick through the inherited
 * m_222000_. Growth is skipped when the area around the sapling is not loaded. Otherwise it
 * happens only on ticks where random.m_188503_(7) yields 0.
 */
package com.zenvazo.beepsotherend.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class KaoSaplingBlock extends SaplingBlock {
    public KaoSaplingBlock(AbstractTreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(treeGrower, properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Ground passes if it is Blocks.f_50259_, carries the BlockTags.f_144274_ tag, or is
        // Blocks.f_50093_; any other block below fails this check.
        return state.m_60713_(Blocks.f_50259_) || state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Returns before drawing from the random source when any position within 1 block of pos is
        // not loaded, so growth never starts beside an unloaded area.
        if (!level.isAreaLoaded(pos, 1)) return;
        if (random.m_188503_(7) == 0) {
            this.m_222000_(level, pos, state, random);
        }
    }
}
