// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class ChorusFlowerBlock extends Block {
    public ChorusFlowerBlock(Properties properties) { super(properties); }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return canSurvive(state, level, pos); }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        // Minecraft also accepts air below when exactly one horizontal neighbour is a chorus plant
        // and the other neighbours are air; this stub does not.
        return below.m_60713_(Blocks.f_50259_) || below.m_60713_(Blocks.CHORUS_PLANT);
    }
}
