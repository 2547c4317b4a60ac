/*
 * A facing block backed by a MembrainBlockEntity that holds an experience store. Using the block
 * with an item runs the first matching MembrainRecipe and pays its XP cost from that store. When
 * the block is replaced by a different block, the whole store spills as orbs, and if it held 30 or
 * more levels, nearby players receive the BREAK_MEMBRAIN trigger. A neighbour change that passes
 * the m_276867_ check schedules a tick, which leaks one orb and then reschedules itself every 2
 * ticks. The static level helpers turn raw XP totals into levels for messages, triggers and orb
 * sizes.
 */
package com.zenvazo.beepsotherend.block;

import com.zenvazo.beepsotherend.Config;
import com.zenvazo.beepsotherend.advancement.ModTriggers;
import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;
import com.zenvazo.beepsotherend.recipe.MembrainRecipe;
import com.zenvazo.beepsotherend.recipe.ModRecipes;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class MembrainBlock extends Block implements EntityBlock {

    // Direction property for placement orientation
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public MembrainBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH until m_5573_ picks a facing at placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here for the m_61124_ calls on FACING in the constructor and
        // m_5573_ to be valid.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    // Total XP needed to reach a level:
    // Level 0-16: XP = level² + 6*level
    // Level 17-31: XP = 2.5*level² - 40.5*level + 360
    // Level 32+: XP = 4.5*level² - 162.5*level + 2220
    public static int getTotalXpForLevel(int level) {
        // For example, level 16 gives 256 + 96 = 352.
        if (level <= 16) {
            return level * level + 6 * level;
        } else if (level <= 31) {
            // The cast truncates toward zero; level 17 gives 722.5 - 688.5 + 360 = 394, and level
            // 30 gives 1395.
            return (int) (2.5 * level * level - 40.5 * level + 360);
        } else {
            // Level 32 gives 4608 - 5200 + 2220 = 1628.
            return (int) (4.5 * level * level - 162.5 * level + 2220);
        }
    }

    /**
     * Counts up from level 0 while the next level's total still fits, so the result is the highest
     * level whose total is at most totalXp. For example, 394 XP gives 17 because level 18 needs
     * 441. Any total below 7, including a negative one, gives 0.
     */
    public static int getLevelFromXp(int totalXp) {
        int level = 0;
        while (getTotalXpForLevel(level + 1) <= totalXp) {
            level++;
        }
        return level;
    }

    public static float getProgressToNextLevel(int totalXp) {
        int level = getLevelFromXp(totalXp);
        int xpForCurrentLevel = getTotalXpForLevel(level);
        int xpForNextLevel = getTotalXpForLevel(level + 1);
        int xpIntoLevel = totalXp - xpForCurrentLevel;
        int xpNeededForLevel = xpForNextLevel - xpForCurrentLevel;

        // For example, 100 XP is level 7 (91) with level 8 at 112, giving 9 / 21 ≈ 0.43. The
        // result stays at or above 0 and below 1, because the divisor is a positive gap between
        // consecutive totals.
        return (float) xpIntoLevel / xpNeededForLevel;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MembrainBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);

        // Client-side: Return success immediately for visual response
        if (level.m_5776_()) {
            // Returns before the block entity, held item or recipes are checked, so this side
            // reports success even when the server side passes.
            return InteractionResult.SUCCESS;
        }

        BlockEntity be = level.m_7702_(pos);
        // If the block entity is missing or of another type, the block does nothing.
        if (!(be instanceof MembrainBlockEntity membrain)) {
            return InteractionResult.PASS;
        }

        // Server-side: Handle recipe / interaction logic
        // Skip if player is empty-handed
        if (heldItem.m_41619_()) {
            return InteractionResult.PASS;
        }

        // Check for matching recipes
        Optional<MembrainRecipe> recipe = level.m_7465_()
            .m_44013_(ModRecipes.MEMBRAIN_TYPE.get())
            .stream()
            .filter(r -> r.matches(heldItem))
            .findFirst();

        if (recipe.isPresent()) {
            MembrainRecipe r = recipe.get();
            int storedXP = membrain.getStoredXP();
            int xpCost = r.getXpCost();

            // An equal amount is enough, so a store of 50 pays a cost of 50 and is left empty.
            if (storedXP >= xpCost) {
                // Consume item (except in creative mode)
                if (!player.m_150110_().f_35937_) {
                    heldItem.m_41774_(1);
                }

                // Remove XP and spawn item only - no XP orb for interactive crafting
                membrain.removeXP(xpCost);
                ItemStack result = r.getResultItem();
                if (!player.m_150109_().m_36054_(result)) {
                    player.m_36176_(result, false);  // inventory full: drop the result in the world
                }

                // Play sound
                level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0f, 1.0f);

                // Crafting costs one held item and the recipe's XP, and adds no XP to the player.
                return InteractionResult.CONSUME;
            } else {
                // Not enough experience
                int xpLevel = getLevelFromXp(storedXP);
                // The message shows the store's current level, not the level the cost would need.
                player.m_5661_(Component.m_237110_("block.beepsotherend.membrain.not_enough_xp", xpLevel), true);
                return InteractionResult.CONSUME;
            }
        }

        // A held item with no matching recipe also passes.
        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block is replaced by a different block, so a state change of this
        // same block keeps the store.
        if (!state.m_60713_(newState.m_60734_())) {
            // Get stored XP before breaking
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MembrainBlockEntity membrain) {
                int storedXP = membrain.getStoredXP();

                // Trigger advancement for breaking a membrain with 30+ levels
                int xpLevel = getLevelFromXp(storedXP);
                // Level 30 means at least 1395 stored XP, which gives getTotalXpForLevel(30).
                if (!level.m_5776_() && xpLevel >= 30) {
                    // Find nearby players and give them the trigger
                    AABB searchBox = new AABB(pos).m_82400_(8.0);
                    for (Player player : level.m_45976_(Player.class, searchBox)) {
                        if (player instanceof ServerPlayer serverPlayer) {
                            ModTriggers.BREAK_MEMBRAIN.trigger(serverPlayer, xpLevel);
                        }
                    }
                }

                // Drop all XP as orbs
                if (storedXP > 0) {
                    int remainingXP = storedXP;
                    while (remainingXP > 0) {
                        // For example, 120 stored XP drops orbs of 50, 50 and 20 at the block
                        // centre.
                        int drop = Math.min(remainingXP, 50); // Split into orbs of at most 50 XP
                        level.m_7967_(new ExperienceOrb(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
                        remainingXP -= drop;
                    }
                }
            }
        }
        // The store is read and spilled above before the superclass handles the removal.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    // Comparator signal based on stored XP
    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MembrainBlockEntity membrain) {
            int storedXP = membrain.getStoredXP();
            // Scale stored XP against the configured capacity to 0-15 signal strength
            return (storedXP * 15) / Config.Server.membrainCapacity;
        }
        return 0;
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Starts the leak chain 4 ticks after a neighbour change passes the m_276867_ check; after
        // that, m_213897_ reschedules itself.
        if (!level.m_5776_() && level.m_276867_(pos)) {
            level.m_186460_(pos, this, 4);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Failing this check ends the chain, because no further tick is scheduled; a later
        // neighbour change must start it again.
        if (!level.m_276867_(pos)) {
            return;
        }

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MembrainBlockEntity membrain) {
            int storedXP = membrain.getStoredXP();
            if (storedXP > 0) {
                // Calculate max orb value based on the stored level
                // 0-9 levels: 10 XP max
                // 10-19 levels: 25 XP max
                // 20-29 levels: 50 XP max
                // 30+ levels: 100 XP max
                int xpLevel = getLevelFromXp(storedXP);
                int maxOrbValue;
                if (xpLevel >= 30) {
                    maxOrbValue = 100;
                } else if (xpLevel >= 20) {
                    maxOrbValue = 50;
                } else if (xpLevel >= 10) {
                    maxOrbValue = 25;
                } else {
                    maxOrbValue = 10;
                }

                int orbValue = Math.min(storedXP, maxOrbValue);
                membrain.removeXP(orbValue);

                // Spawns at the top centre of the block, unlike the orbs spilled when the block is
                // removed, which appear at its centre.
                ExperienceOrb orb = new ExperienceOrb(level, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, orbValue);
                orb.m_20334_((random.m_188500_() - 0.5) * 0.1, 0.2, (random.m_188500_() - 0.5) * 0.1);
                level.m_7967_(orb);

                // Keep ticking while there's XP to leak and power is present
                if (membrain.getStoredXP() > 0) {
                    // Repeats every 2 ticks until the store is empty or the power check above fails.
                    level.m_186460_(pos, this, 2);
                }
            }
        }
    }
}
