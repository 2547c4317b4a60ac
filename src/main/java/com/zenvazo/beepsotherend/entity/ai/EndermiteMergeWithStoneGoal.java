/*
 * Extends the inherited random stroll so that an endermite sometimes turns an adjacent block into
 * its infested form instead of wandering. The check may pick a random direction and, if the
 * neighbouring block passes InfestedEndStoneBlock.isInfestable, it sets doMerge. In that case the
 * start step places the infested block and then calls m_21373_ and m_146870_ on the mob. Otherwise
 * every step falls back to the base stroll. selectedDirection and doMerge carry the choice from
 * the check to the start step, so those two calls must run in that order.
 */
package com.zenvazo.beepsotherend.entity.ai;

import com.zenvazo.beepsotherend.block.InfestedEndStoneBlock;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class EndermiteMergeWithStoneGoal extends RandomStrollGoal {
    private Direction selectedDirection;
    private boolean doMerge;

    public EndermiteMergeWithStoneGoal(Endermite pMob) {
        // Passes a speed modifier of 1.0 and an interval of 10 to the inherited stroll.
        super(pMob, 1.0D, 10);
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        if (this.f_25725_.m_5448_() != null) {
            return false;
        } else if (!this.f_25725_.m_21573_().m_26571_()) {
            return false;
        } else {
            RandomSource randomsource = this.f_25725_.m_217043_();
            // A merge is only considered when the roll over m_186073_(10) comes up 0. A failed
            // roll or a non-infestable neighbour falls through and clears doMerge.
            if (randomsource.m_188503_(this.m_186073_(10)) == 0) {
                this.selectedDirection = Direction.m_235672_(randomsource);
                // The probe is raised 0.5 above the mob before flooring to a block, then stepped
                // one block toward selectedDirection. For example, a mite at y=64.2 floors 64.7 to
                // block y=64, so an Up direction tests y=65.
                BlockPos blockpos = BlockPos.m_274561_(this.f_25725_.m_20185_(), this.f_25725_.m_20186_() + 0.5D, this.f_25725_.m_20189_()).m_121945_(this.selectedDirection);
                BlockState blockstate = this.f_25725_.m_9236_().m_8055_(blockpos);
                if (InfestedEndStoneBlock.isInfestable(blockstate)) {
                    this.doMerge = true;
                    return true;
                }
            }

            // Clearing the flag makes the continue and start steps behave as an ordinary stroll.
            this.doMerge = false;
            return super.m_8036_();
        }
    }

    public boolean m_8045_() {
        // A merge completes entirely in the start step, so it never continues, while strolls defer
        // to the base rule.
        return this.doMerge ? false : super.m_8045_();
    }

    public void m_8056_() {
        if (!this.doMerge) {
            super.m_8056_();
        } else {
            // The neighbour is recomputed from the current position and tested again, so the merge
            // only happens if the block still qualifies now.
            BlockPos blockpos = BlockPos.m_274561_(this.f_25725_.m_20185_(), this.f_25725_.m_20186_() + 0.5D, this.f_25725_.m_20189_()).m_121945_(this.selectedDirection);
            BlockState blockstate = this.f_25725_.m_9236_().m_8055_(blockpos);
            if (InfestedEndStoneBlock.isInfestable(blockstate)) {
                Block infestedBlock = InfestedEndStoneBlock.getInfestedBlock(blockstate.m_60734_());
                // A null lookup leaves both the block and the mob untouched.
                if (infestedBlock != null) {
                    // Flag 3 is the well-known combination of a neighbour update and a client
                    // update (1 | 2).
                    this.f_25725_.m_9236_().m_7731_(blockpos, infestedBlock.m_49966_(), 3);
                    this.f_25725_.m_21373_();
                    this.f_25725_.m_146870_();
                }
            }
        }
    }
}
