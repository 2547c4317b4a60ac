/*
 * Delays and then runs a search that frees infested blocks around an endermite after it is hurt.
 * notifyHurt arms a countdown, and the goal stays active while that countdown is positive. Each
 * tick lowers it, and the search runs once it reaches zero. Every InfestedEndStoneBlock found is
 * either passed to m_46953_ or swapped back to its host block with a new endermite placed there,
 * depending on a game rule. After each one, a coin flip may end the whole search.
 */
package com.zenvazo.beepsotherend.entity.ai;

import com.zenvazo.beepsotherend.block.InfestedEndStoneBlock;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class EndermiteWakeUpFriendsGoal extends Goal {
    private final Endermite endermite;
    /**
     * Ticks left before the search, where 0 means idle.
     */
    private int lookForFriends;

    public EndermiteWakeUpFriendsGoal(Endermite endermite) {
        this.endermite = endermite;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public void notifyHurt() {
        if (this.lookForFriends == 0) {
            // Arms only from idle, so repeated hurts during the wait never push the search back.
            // The delay of 20 is adjusted by m_183277_.
            this.lookForFriends = this.m_183277_(20);
        }
    }

    public boolean m_8036_() {
        return this.lookForFriends > 0;
    }

    public void m_8037_() {
        this.lookForFriends--;
        if (this.lookForFriends <= 0) {
            Level level = this.endermite.m_9236_();
            RandomSource randomsource = this.endermite.m_217043_();
            BlockPos blockpos = this.endermite.m_20183_();

            // Offsets grow outward in the order 0, 1, -1, 2, -2, and so on, because the step (i <=
            // 0 ? 1 : 0) - i maps 0→1, 1→-1 and -1→2. After -5 the next value is 6, which fails
            // the bound. Nearer layers are therefore visited first, with ±5 vertically and ±10 on
            // j and k.
            for (int i = 0; i <= 5 && i >= -5; i = (i <= 0 ? 1 : 0) - i) {
                for (int j = 0; j <= 10 && j >= -10; j = (j <= 0 ? 1 : 0) - j) {
                    for (int k = 0; k <= 10 && k >= -10; k = (k <= 0 ? 1 : 0) - k) {
                        BlockPos targetPos = blockpos.m_7918_(j, i, k);
                        BlockState blockstate = level.m_8055_(targetPos);
                        Block block = blockstate.m_60734_();
                        if (block instanceof InfestedEndStoneBlock infestedBlock) {
                            // When game rule f_46132_ holds, the block goes through m_46953_ with
                            // true and this endermite. Otherwise it becomes its host block's
                            // default state and a new endermite is spawned inside it.
                            if (level.m_46469_().m_46207_(GameRules.f_46132_)) {
                                level.m_46953_(targetPos, true, this.endermite);
                            } else {
                                level.m_7731_(targetPos, infestedBlock.getHostBlock().m_49966_(), 3);
                                this.spawnEndermite(level, targetPos);
                            }

                            // A random boolean after each freed block can end the entire search,
                            // so on average about two blocks are freed when enough are nearby.
                            if (randomsource.m_188499_()) {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only runs while level.f_46443_ is false. The new mite is centred horizontally in the freed
     * block at its floor height with zero rotation.
     */
    private void spawnEndermite(Level level, BlockPos pos) {
        if (!level.f_46443_) {
            Endermite friend = EntityType.f_20567_.m_20615_(level);
            if (friend != null) {
                friend.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
                level.m_7967_(friend);
                friend.m_21373_();
            }
        }
    }
}
