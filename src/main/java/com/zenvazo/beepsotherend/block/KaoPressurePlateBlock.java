/*
 * A pressure plate that latches instead of sensing weight. When an entity touches the plate
 * (m_7892_), it switches f_55249_ on. Using the plate (m_6227_) while it is on switches f_55249_
 * back off. Each switch writes the new state, calls m_49291_ and plays a sound taken from the
 * stored block set type. m_6378_ and m_6376_ read only f_55249_ to report a signal of 15 or 0.
 */
package com.zenvazo.beepsotherend.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.BlockHitResult;

public class KaoPressurePlateBlock extends PressurePlateBlock {
    /**
     * Copy of the constructor argument, read by m_7892_ and m_6227_ to pick the switch-on and
     * switch-off sounds.
     */
    private final BlockSetType blockSetType;

    public KaoPressurePlateBlock(PressurePlateBlock.Sensitivity sensitivity, BlockBehaviour.Properties properties, BlockSetType blockSetType) {
        super(sensitivity, properties, blockSetType);
        this.blockSetType = blockSetType;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Acts only while f_46443_ is false and the plate is still off, so further contact with a
        // plate that is already on does nothing.
        if (!level.f_46443_ && !state.m_61143_(f_55249_)) {
            level.m_7731_(pos, state.m_61124_(f_55249_, true), 3);
            // Called after the new state is written, in the same order as in m_6227_, so it sees
            // the updated f_55249_.
            this.m_49291_(level, pos);
            // The switch-on sound uses volume 0.3 and pitch 0.6; the switch-off sound in m_6227_
            // uses pitch 0.5, so the two can be told apart.
            level.m_5594_(null, pos, blockSetType.f_271481_(), SoundSource.BLOCKS, 0.3F, 0.6F);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only a plate that is on reacts to use. The state change happens only where f_46443_ is
        // false, but both sides return the same m_19078_ result.
        if (state.m_61143_(f_55249_)) {
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(f_55249_, false), 3);
                this.m_49291_(level, pos);
                level.m_5594_(null, pos, blockSetType.f_271234_(), SoundSource.BLOCKS, 0.3F, 0.5F);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // A plate that is off passes the interaction on, so using it can never switch it on.
        return InteractionResult.PASS;
    }

    /**
     * With a count of 0 from passing entities, the plate is switched only by m_7892_ and m_6227_.
     */
    @Override
    protected int m_6693_(Level level, BlockPos pos) {
        // Never detect from passing entities
        return 0;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Gives the same value for every direction, while m_6376_ narrows its strong output to
        // Direction.UP only.
        return state.m_61143_(f_55249_) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Direct power only towards the block beneath
        return direction == Direction.UP && state.m_61143_(f_55249_) ? 15 : 0;
    }
}
