/*
 * Jar block that holds one item stack in a PurpurJarBlockEntity. Using the jar first unpacks any
 * pending loot table, then takes out, puts in, swaps or tops up the stack depending on what the
 * hand holds. On removal the stored stack is dropped, unless a loot table is still pending.
 */
package com.zenvazo.beepsotherend.block;

import com.zenvazo.beepsotherend.block.entity.PurpurJarBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PurpurJarBlock extends BaseEntityBlock {

    /**
     * A wider lower box from 3 to 13 on x and z and 0 to 10 high, topped by a narrower box from 4
     * to 12 reaching up to 12.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(3, 0, 3, 13, 10, 13),
            Block.m_49796_(4, 10, 4, 12, 12, 12)
    );

    public PurpurJarBlock(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PurpurJarBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Returns SUCCESS without touching the jar when level.f_46443_ is set, so every change
        // below runs only where that flag is false.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof PurpurJarBlockEntity jar) {
            // Unpack loot table on first interaction if present
            if (jar.hasLootTable()) {
                // Unpacking before reading the stored item means the first use already sees the
                // loot contents.
                jar.unpackLootTable(player);
            }

            ItemStack heldItem = player.m_21120_(hand);
            ItemStack storedItem = jar.getStoredItem();

            // An empty hand with an empty jar falls through to PASS.
            if (heldItem.m_41619_()) {
                // Taking item from jar to hand
                if (!storedItem.m_41619_()) {
                    player.m_21008_(hand, storedItem.m_41777_());
                    jar.setStoredItem(ItemStack.f_41583_);
                    level.m_5594_(null, pos, SoundEvents.f_184216_, SoundSource.BLOCKS, 1.0f, 1.0f);
                    return InteractionResult.CONSUME;
                }
            } else {
                // Putting/swapping item
                if (storedItem.m_41619_()) {
                    // Jar is empty, put item in
                    jar.setStoredItem(heldItem.m_41777_());
                    player.m_21008_(hand, ItemStack.f_41583_);
                    level.m_5594_(null, pos, SoundEvents.f_184215_, SoundSource.BLOCKS, 1.0f, 1.0f);
                    return InteractionResult.CONSUME;
                } else if (!ItemStack.m_150942_(heldItem, storedItem)) {
                    // Different items, swap them
                    jar.setStoredItem(heldItem.m_41777_());
                    // The old stored stack goes to the hand as is, while the jar keeps a copy of
                    // what was held.
                    player.m_21008_(hand, storedItem);
                    level.m_5594_(null, pos, SoundEvents.f_184215_, SoundSource.BLOCKS, 1.0f, 1.0f);
                    return InteractionResult.CONSUME;
                } else {
                    // Same item type, try to stack
                    int spaceInJar = storedItem.m_41741_() - storedItem.m_41613_();
                    if (spaceInJar > 0) {
                        int toTransfer = Math.min(spaceInJar, heldItem.m_41613_());
                        storedItem.m_41769_(toTransfer);
                        heldItem.m_41774_(toTransfer);
                        // storedItem was grown in place, and passing it back through setStoredItem
                        // lets the block entity handle the change.
                        jar.setStoredItem(storedItem);
                        level.m_5594_(null, pos, SoundEvents.f_184215_, SoundSource.BLOCKS, 1.0f, 1.0f);
                        return InteractionResult.CONSUME;
                    }
                }
            }
            return InteractionResult.PASS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block itself is replaced, not on a state change of the same block;
        // the parent call sits inside this check too.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof PurpurJarBlockEntity jar) {
                // With a loot table still pending nothing is dropped, because the stored stack was
                // never filled from it.
                if (!jar.hasLootTable()) {
                    ItemStack stored = jar.getStoredItem();
                    if (!stored.m_41619_()) {
                        Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stored);
                    }
                }
            }
            super.m_6810_(state, level, pos, newState, movedByPiston);
        }
    }
}
