package com.zenvazo.beepsotherend.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MembraneBlock extends Block {
    /**
     * Collision is 14 of 16 pixels tall, while the two shapes below stay a full cube.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 14, 16);

    // 20% slowdown (multiply velocity by 0.8)
    private static final double SLOWDOWN_FACTOR = 0.80D;

    public MembraneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    // Full cube despite the lower collision shape
    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83144_(); // Full cube block shape
    }

    // Full cube despite the lower collision shape
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_(); // Full cube block shape
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Slow down entities moving through this block
        entity.m_7601_(state, new Vec3(SLOWDOWN_FACTOR, 1, SLOWDOWN_FACTOR));
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Reported as not pathfindable for every computation type.
        return false;
    }

    // Membrane blocks never stick to neighbouring blocks when moved by pistons
    public boolean isStickyBlock(BlockState state) {
        return false;
    }

    /**
     * Check if the given position is the center of any valid T-shaped membrane spawn pattern.
     * The pattern is 4 membrane blocks in a T shape:
     *   W C E     (W, C, E horizontal with C as center)
     *     S       (one block directly below the center)
     */
    public static boolean isPartOfSpawnPattern(LevelReader level, BlockPos pos) {
        // Check for a T centered here in any of the 4 orientations
        return checkTPattern(level, pos, Direction.NORTH) ||
               checkTPattern(level, pos, Direction.SOUTH) ||
               checkTPattern(level, pos, Direction.EAST) ||
               checkTPattern(level, pos, Direction.WEST);
    }

    /**
     * Check if there's a T-pattern with the crossbar centered at pos, running
     * perpendicular to 'facing', and the stem directly below pos
     */
    private static boolean checkTPattern(LevelReader level, BlockPos pos, Direction facing) {
        // Crossbar is perpendicular to 'facing'
        Direction left = facing.m_122428_();
        Direction right = facing.m_122427_();

        BlockPos leftPos = pos.m_121945_(left);
        BlockPos rightPos = pos.m_121945_(right);
        BlockPos belowPos = pos.m_7495_();  // The stem of the T

        // Matching is by class, so any subclass of MembraneBlock counts as a membrane cell.
        return isMembraneBlock(level, pos) &&             // Center of crossbar
               isMembraneBlock(level, leftPos) &&         // Left of crossbar
               isMembraneBlock(level, rightPos) &&        // Right of crossbar
               isMembraneBlock(level, belowPos);          // Stem
    }

    private static boolean isMembraneBlock(LevelReader level, BlockPos pos) {
        return level.m_8055_(pos).m_60734_() instanceof MembraneBlock;
    }

    /**
     * Find the center block of a valid T-pattern that includes the given position.
     * Returns null if no valid T-pattern includes the given position.
     */
    public static BlockPos findSpawnPatternCenter(LevelReader level, BlockPos pos) {
        // Check if clicked block is part of a T with any orientation
        // The clicked position could be any of the 4 blocks
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            // Case where pos is the crossbar centre. NORTH and SOUTH test the same cells, as do
            // EAST and WEST.
            if (checkTPattern(level, pos, facing)) {
                return pos;
            }
        }

        // Check if any adjacent block can form a T centered there
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos adjacent = pos.m_121945_(dir);
            for (Direction facing : Direction.Plane.HORIZONTAL) {
                if (checkTPattern(level, adjacent, facing)) {
                    return adjacent;
                }
            }
        }

        // Check if the block above forms a T
        BlockPos above = pos.m_7494_();
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            if (checkTPattern(level, above, facing)) {
                return above;
            }
        }

        // Null when pos is in no T. Otherwise the first match found in the order above is
        // returned.
        return null;
    }
}
