/*
 * Block for a clam that faces a horizontal direction, has an open flag and owns an
 * EnderClamBlockEntity that does the item work. Shape, placement, rotation and mirroring use the
 * FACING and OPEN properties, while use and removal delegate to the block entity. On the server,
 * using the block either cancels processing with an empty hand, handing the returned stack to the
 * player, or inserts the held item. The ticker sends every tick to the entity's client or server
 * tick by the level's side, and removing the block drops any input item still stored.
 */
package com.zenvazo.beepsotherend.block;

import com.zenvazo.beepsotherend.block.entity.EnderClamBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class EnderClamBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

    /**
     * Closed outline is a stack of centred slabs in 1/16-block units, symmetric around the centre,
     * so it does not depend on FACING.
     */
    private static final VoxelShape SHAPE_CLOSED = Shapes.m_83124_(
            Block.m_49796_(4, 0, 4, 12, 1, 12),
            Block.m_49796_(2, 1, 2, 14, 3, 14),
            Block.m_49796_(3, 3, 3, 13, 4, 13),
            Block.m_49796_(2, 4, 2, 14, 6, 14),
            Block.m_49796_(4, 6, 4, 12, 7, 12)
    );

    /**
     * Lower half shared by every open shape; the lid is added per facing below.
     */
    private static final VoxelShape SHAPE_OPEN_BOTTOM = Shapes.m_83124_(
            Block.m_49796_(4, 0, 4, 12, 1, 12),
            Block.m_49796_(2, 1, 2, 14, 3, 14),
            Block.m_49796_(3, 3, 3, 13, 4, 14)
    );

    /**
     * Facing north, the raised lid is a thin wall along the south edge (z 14 to 16), 12 units
     * tall; each other facing puts it on the edge opposite that facing.
     */
    private static final VoxelShape SHAPE_OPEN_NORTH = Shapes.m_83110_(SHAPE_OPEN_BOTTOM,
            Block.m_49796_(2, 3, 14, 14, 15, 16));

    private static final VoxelShape SHAPE_OPEN_SOUTH = Shapes.m_83110_(SHAPE_OPEN_BOTTOM,
            Block.m_49796_(2, 3, 0, 14, 15, 2));

    private static final VoxelShape SHAPE_OPEN_EAST = Shapes.m_83110_(SHAPE_OPEN_BOTTOM,
            Block.m_49796_(0, 3, 2, 2, 15, 14));

    private static final VoxelShape SHAPE_OPEN_WEST = Shapes.m_83110_(SHAPE_OPEN_BOTTOM,
            Block.m_49796_(14, 3, 2, 16, 15, 14));

    public EnderClamBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state is facing north and open, matching the placement state below.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, OPEN);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (!state.m_61143_(OPEN)) {
            return SHAPE_CLOSED;
        }
        // The default branch covers NORTH and any non-horizontal value.
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> SHAPE_OPEN_SOUTH;
            case EAST -> SHAPE_OPEN_EAST;
            case WEST -> SHAPE_OPEN_WEST;
            default -> SHAPE_OPEN_NORTH;
        };
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Renders through the block model rather than the entity-block default.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing is set to the opposite of the context's horizontal direction, so the front turns
        // toward the placer.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(OPEN, true);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EnderClamBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned for any entity type, but it only acts on an EnderClamBlockEntity;
        // the level's client flag picks clientTick or serverTick.
        return (lvl, pos, st, be) -> {
            if (be instanceof EnderClamBlockEntity clamEntity) {
                if (lvl.f_46443_) {
                    EnderClamBlockEntity.clientTick(lvl, pos, st, clamEntity);
                } else {
                    EnderClamBlockEntity.serverTick(lvl, pos, st, clamEntity);
                }
            }
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level,
                                  BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client only reports success; all changes happen on the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof EnderClamBlockEntity clam) {
            ItemStack heldItem = player.m_21120_(hand);

            // While processing, an empty hand cancels and receives the returned stack; a held
            // item, or an empty returned stack, yields PASS without changes.
            if (clam.isProcessing()) {
                if (heldItem.m_41619_()) {
                    ItemStack returned = clam.cancelProcessing(level, pos, state);
                    if (!returned.m_41619_()) {
                        player.m_21008_(hand, returned);
                        return InteractionResult.CONSUME;
                    }
                }
                return InteractionResult.PASS;
            }

            // Insertion is only tried when not processing and the hand holds something; CONSUME
            // only when tryInsertItem accepts it.
            if (!heldItem.m_41619_()) {
                if (clam.tryInsertItem(heldItem, level, pos, state)) {
                    return InteractionResult.CONSUME;
                }
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level,
                         BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself is replaced, so a state change that keeps this block,
        // such as toggling OPEN, neither drops items nor reaches super.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof EnderClamBlockEntity clam) {
                ItemStack input = clam.getInputItem();
                if (!input.m_41619_()) {
                    // The stored input is dropped at the block position before super runs.
                    Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), input);
                }
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation and applied to the state's facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
