/*
 * Glass-like block that turns passable while a player watches it and spreads that condition
 * through touching blocks of the same kind. Each block stores a PHASE value: setDirect marks one
 * block DIRECT and queues it through m_186460_, and each queued m_213897_ call then moves the
 * phase on. A watched DIRECT block turns its NONE neighbours INDIRECT, and an INDIRECT block stays
 * while a breadth-first search through DIRECT and INDIRECT blocks still reaches a DIRECT one.
 * Otherwise blocks pass through FADING back to NONE, and any block not in NONE returns zero from
 * m_5880_ and the Shapes.m_83040_ shape from m_5939_.
 */
package com.zenvazo.beepsotherend.block;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PhantomGlassBlock extends Block {

    /**
     * NONE is the idle state, DIRECT is what setDirect gives and what stays while some player is
     * looking at the block, INDIRECT is reached from a DIRECT block through neighbours, and FADING
     * is the last step before NONE.
     */
    public enum Phase implements StringRepresentable {
        NONE("none"),
        DIRECT("direct"),
        INDIRECT("indirect"),
        FADING("fading");

        private final String name;

        Phase(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        /**
         * Only these two states hold a group together: the searches expand only from them, so a
         * FADING block splits a group.
         */
        public boolean isPhased() {
            return this == DIRECT || this == INDIRECT;
        }

        /**
         * True for DIRECT, INDIRECT and FADING, so a fading block keeps the active overrides until
         * it is back in NONE.
         */
        public boolean isActive() {
            return this != NONE;
        }
    }

    /**
     * Registered in m_7926_ and given NONE as the default in the constructor; every branch of
     * m_213897_ reads it.
     */
    public static final EnumProperty<Phase> PHASE = EnumProperty.m_61587_("phase", Phase.class);

    /**
     * Reach passed to m_19907_; a player farther away than this never counts as looking at the
     * block.
     */
    private static final double RAYCAST_DISTANCE = 32.0;

    public PhantomGlassBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(PHASE, Phase.NONE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PHASE);
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Zero in all three active phases; only NONE falls back to the parent value.
        if (state.m_61143_(PHASE).isActive()) {
            return 0.0F;
        }
        return super.m_5880_(state, player, level, pos);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (state.m_61143_(PHASE).isActive()) {
            return Shapes.m_83040_();
        }
        return super.m_5939_(state, level, pos, context);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // DIRECT and INDIRECT blocks re-queue themselves while their group holds, FADING turns
        // into NONE without re-queueing, and a NONE block does nothing.
        Phase phase = state.m_61143_(PHASE);

        if (phase == Phase.DIRECT) {
            // One matching player among level.m_6907_() is enough to keep this block DIRECT.
            boolean anyoneLookingAtThis = level.m_6907_().stream()
                    .anyMatch(player -> isPlayerLookingAt(player, pos));

            if (anyoneLookingAtThis) {
                // Spreading repeats on every call while watched, so a NONE block added next to the
                // group later is picked up within 5.
                propagateToNeighbors(level, pos, random);
                level.m_186460_(pos, this, 5);
            } else {
                // No longer watched: if another DIRECT block is still reachable this one stays in
                // the group as INDIRECT, otherwise it fades after a delay of 1 + m_188503_(3).
                if (hasOtherDirectInGroup(level, pos)) {
                    level.m_7731_(pos, state.m_61124_(PHASE, Phase.INDIRECT), 2);
                    level.m_186460_(pos, this, 5);
                } else {
                    level.m_7731_(pos, state.m_61124_(PHASE, Phase.FADING), 2);
                    level.m_186460_(pos, this, 1 + random.m_188503_(3));
                }
            }
        } else if (phase == Phase.INDIRECT) {
            // The start block is INDIRECT here and never matches itself, so the group survives
            // only through some other DIRECT block.
            if (hasDirectInGroup(level, pos)) {
                propagateToNeighbors(level, pos, random);
                level.m_186460_(pos, this, 5);
            } else {
                // Random delays stagger the blocks of a collapsing group, so they do not all
                // return to NONE on the same call.
                int delay = 1 + random.m_188503_(3);
                level.m_7731_(pos, state.m_61124_(PHASE, Phase.FADING), 2);
                level.m_186460_(pos, this, delay);
            }
        } else if (phase == Phase.FADING) {
            // No re-queue here, so the block stays NONE until setDirect or a neighbour's spread
            // reaches it again.
            level.m_7731_(pos, state.m_61124_(PHASE, Phase.NONE), 2);
            playPhaseInEffects(level, pos, random);
        }
    }

    /**
     * Checks all six neighbours; only NONE ones become INDIRECT, so active neighbours are not
     * reset and FADING ones are not revived. Each new INDIRECT block is queued with delay 1 so it
     * runs its own group check right away.
     */
    private void propagateToNeighbors(ServerLevel level, BlockPos pos, RandomSource random) {
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(dir);
            BlockState neighborState = level.m_8055_(neighborPos);

            if (neighborState.m_60734_() instanceof PhantomGlassBlock &&
                    neighborState.m_61143_(PHASE) == Phase.NONE) {
                level.m_7731_(neighborPos, neighborState.m_61124_(PHASE, Phase.INDIRECT), 2);
                level.m_186460_(neighborPos, this, 1);
                playPhaseOutEffects(level, neighborPos, random);
            }
        }
    }

    private void playPhaseOutEffects(ServerLevel level, BlockPos pos, RandomSource random) {
        // Volume 0.3, with pitch 1.5 plus half of m_188501_.
        level.m_5594_(null, pos, SoundEvents.f_12230_, SoundSource.BLOCKS, 0.3F, 1.5F + random.m_188501_() * 0.5F);

        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.5;
        double z = pos.m_123343_() + 0.5;
        // Eight particles, each offset from the centre by (m_188500_ - 0.5) * 0.5 per axis, and
        // the same offsets are passed on as the spread arguments.
        for (int i = 0; i < 8; i++) {
            double ox = (random.m_188500_() - 0.5) * 0.5;
            double oy = (random.m_188500_() - 0.5) * 0.5;
            double oz = (random.m_188500_() - 0.5) * 0.5;
            level.m_8767_(ParticleTypes.f_123760_, x + ox, y + oy, z + oz, 1, ox, oy, oz, 0.1);
        }
    }

    private void playPhaseInEffects(ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 0.4F, 0.8F + random.m_188501_() * 0.4F);

        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.5;
        double z = pos.m_123343_() + 0.5;
        for (int i = 0; i < 6; i++) {
            // Offsets here span twice the phase-out range.
            double ox = (random.m_188500_() - 0.5) * 1.0;
            double oy = (random.m_188500_() - 0.5) * 1.0;
            double oz = (random.m_188500_() - 0.5) * 1.0;
            // The motion arguments are the offset negated and halved: a particle 0.4 above the
            // centre gets -0.2 on y.
            level.m_8767_(ParticleTypes.f_123789_, x + ox, y + oy, z + oz, 1, -ox * 0.5, -oy * 0.5, -oz * 0.5, 0.05);
        }
    }

    /**
     * Breadth-first search over the six-way neighbours. visited records every queued position,
     * non-glass ones included, so each position is read once. The search expands only from DIRECT
     * or INDIRECT glass, so it stays within the group plus a one-block border, and it returns on
     * the first DIRECT found.
     */
    private boolean hasDirectInGroup(Level level, BlockPos start) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        queue.add(start);
        visited.add(start);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            BlockState state = level.m_8055_(current);

            if (!(state.m_60734_() instanceof PhantomGlassBlock)) {
                continue;
            }

            Phase phase = state.m_61143_(PHASE);
            if (!phase.isPhased()) {
                continue;
            }

            if (phase == Phase.DIRECT) {
                return true;
            }

            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.m_121945_(dir);
                if (!visited.contains(neighbor)) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }

        return false;
    }

    /**
     * Same search, but the start position never counts as a match; the DIRECT branch uses it so a
     * block does not count itself. The start is DIRECT there, so it is still expanded.
     */
    private boolean hasOtherDirectInGroup(Level level, BlockPos start) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        queue.add(start);
        visited.add(start);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            BlockState state = level.m_8055_(current);

            if (!(state.m_60734_() instanceof PhantomGlassBlock)) {
                continue;
            }

            Phase phase = state.m_61143_(PHASE);
            if (!phase.isPhased()) {
                continue;
            }

            if (phase == Phase.DIRECT && !current.equals(start)) {
                return true;
            }

            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.m_121945_(dir);
                if (!visited.contains(neighbor)) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }

        return false;
    }

    /**
     * Does nothing if pos does not hold this block; otherwise sets DIRECT, queues a call with
     * delay 1 and plays the phase-out effects with level.f_46441_.
     */
    public void setDirect(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (!(state.m_60734_() instanceof PhantomGlassBlock)) {
            return;
        }

        level.m_7731_(pos, state.m_61124_(PHASE, Phase.DIRECT), 2);
        level.m_186460_(pos, this, 1);
        playPhaseOutEffects(level, pos, level.f_46441_);
    }

    private boolean isPlayerLookingAt(Player player, BlockPos pos) {
        // A player for whom m_5833_ is true never counts as looking.
        if (player.m_5833_()) {
            return false;
        }

        // Wearing Items.f_42047_ in the head slot also blocks detection.
        if (player.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42047_)) {
            return false;
        }

        // Only a block hit landing exactly on pos counts, so any block in front of it hides it.
        HitResult hitResult = player.m_19907_(RAYCAST_DISTANCE, 0.0F, false);
        if (hitResult.m_6662_() == HitResult.Type.BLOCK && hitResult instanceof BlockHitResult blockHit) {
            return blockHit.m_82425_().equals(pos);
        }
        return false;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentState, Direction direction) {
        // Returns true against any state of this same block, whatever its phase; other neighbours
        // fall back to the parent.
        return adjacentState.m_60713_(this) || super.m_6104_(state, adjacentState, direction);
    }

}
