// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Does not implement BonemealableBlock, unlike Minecraft's sapling, so bone meal cannot advance
 * it.
 */
public class SaplingBlock extends Block {
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 1);
    protected final AbstractTreeGrower treeGrower;

    public SaplingBlock(AbstractTreeGrower treeGrower, Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
        m_49959_(f_49792_.m_61090_().m_61124_(STAGE, 0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(STAGE); }

    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_); }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }

    /**
     * Ignores light, while Minecraft also needs a brightness of at least 9 above the sapling.
     */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.m_188503_(7) == 0) m_222000_(level, pos, state, random);
    }

    public void m_222000_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (state.m_61143_(STAGE) == 0) level.m_7731_(pos, state.m_61124_(STAGE, 1), 4);
        else treeGrower.m_222904_(level, pos, state, random);
    }
}
