/*
 * Spreading block that reverts to Blocks.f_50259_ when covered and converts nearby uncovered
 * f_50259_ blocks into itself. A block counts as covered when the block above it returns true from
 * m_60804_; the random tick, the single-step spread and bonemealing all use this same test. The
 * random tick first checks its own cover, then may spread; bonemeal converts several blocks in a
 * wider box.
 */
package com.zenvazo.beepsotherend.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class EnlyumBlock extends Block implements BonemealableBlock {

    public EnlyumBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Reverting returns immediately, so a covered block never spreads in the same tick.
        if (!canSurvive(level, pos)) {
            level.m_46597_(pos, Blocks.f_50259_.m_49966_());
            return;
        }

        // One chance in four per random tick to try spreading.
        if (random.m_188503_(4) == 0) {
            spreadToNeighbor(level, pos, random);
        }
    }

    private boolean canSurvive(LevelReader level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        BlockState stateAbove = level.m_8055_(above);
        return !stateAbove.m_60804_(level, above);
    }

    private void spreadToNeighbor(ServerLevel level, BlockPos pos, RandomSource random) {
        // Up to four tries, each at a random offset of -1 to 1 on every axis (a 3x3x3 cube,
        // diagonals included); an offset of 0,0,0 lands on this block and fails the f_50259_
        // check. The first success ends the loop.
        for (int i = 0; i < 4; i++) {
            BlockPos targetPos = pos.m_7918_(
                random.m_188503_(3) - 1,
                random.m_188503_(3) - 1,
                random.m_188503_(3) - 1
            );

            if (level.m_8055_(targetPos).m_60713_(Blocks.f_50259_)) {
                BlockPos aboveTarget = targetPos.m_7494_();
                BlockState stateAboveTarget = level.m_8055_(aboveTarget);
                if (!stateAboveTarget.m_60804_(level, aboveTarget)) {
                    level.m_46597_(targetPos, this.m_49966_());
                    return;
                }
            }
        }
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Bonemeal is only offered when one of the six face neighbours is an uncovered f_50259_,
        // even though spreading itself can also reach diagonal blocks.
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            if (level.m_8055_(neighborPos).m_60713_(Blocks.f_50259_)) {
                BlockPos aboveNeighbor = neighborPos.m_7494_();
                BlockState stateAbove = level.m_8055_(aboveNeighbor);
                if (!stateAbove.m_60804_(level, aboveNeighbor)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Every bonemeal use that passes the check above goes on to the spread below.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int spread = 0;
        // Caps conversions at 3 to 5 blocks; each loop condition also stops once the cap is
        // reached.
        int maxSpread = 3 + random.m_188503_(3);

        // Scans a 5x3x5 box from the lowest x, y and z corner in fixed order, converting each
        // uncovered f_50259_ with one chance in three, so a use can convert fewer than the cap, or
        // none.
        for (int dx = -2; dx <= 2 && spread < maxSpread; dx++) {
            for (int dy = -1; dy <= 1 && spread < maxSpread; dy++) {
                for (int dz = -2; dz <= 2 && spread < maxSpread; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;

                    BlockPos targetPos = pos.m_7918_(dx, dy, dz);
                    if (level.m_8055_(targetPos).m_60713_(Blocks.f_50259_)) {
                        BlockPos aboveTarget = targetPos.m_7494_();
                        BlockState stateAbove = level.m_8055_(aboveTarget);
                        if (!stateAbove.m_60804_(level, aboveTarget)) {
                            if (random.m_188503_(3) == 0) {
                                level.m_46597_(targetPos, this.m_49966_());
                                spread++;
                            }
                        }
                    }
                }
            }
        }
    }
}
