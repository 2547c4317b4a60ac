// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block.state;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.Shapes;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public Properties properties() { return properties; }

    public interface StatePredicate { boolean test(BlockState s, BlockGetter l, BlockPos p); }
    public interface StateArgumentPredicate<A> { boolean test(BlockState s, BlockGetter l, BlockPos p, A a); }

    public static class Properties {
        public Function<BlockState, MapColor> mapColor = s -> MapColor.NONE;
        public boolean hasCollision = true, canOcclude = true, isRandomlyTicking, requiresCorrectToolForDrops, isAir;
        public float destroyTime, explosionResistance, speedFactor = 1, jumpFactor = 1;
        public SoundType soundType = SoundType.f_56742_;
        public PushReaction pushReaction = PushReaction.NORMAL;
        /**
         * isSuffocating, isViewBlocking and isValidSpawn start null here, while Minecraft gives
         * each a default test, so calling one that was never set fails.
         */
        public StatePredicate isRedstoneConductor = (s, l, p) -> canOcclude && !s.m_60795_() && Shapes.isFullBlock(s.m_60812_(l, p)), isSuffocating, isViewBlocking;
        public StateArgumentPredicate<EntityType<?>> isValidSpawn;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor c) { mapColor = s -> c; return this; }
        public Properties m_284495_(Function<BlockState, MapColor> f) { mapColor = f; return this; }
        /**
         * Drops the instrument, which Minecraft stores in the properties.
         */
        public Properties m_280658_(NoteBlockInstrument i) { return this; }
        public Properties m_60978_(float s) { return m_60913_(s, s); }
        public Properties m_60913_(float d, float r) { destroyTime = d; explosionResistance = Math.max(0, r); return this; }
        public Properties m_60966_() { return m_60978_(0); }
        public Properties m_60918_(SoundType t) { soundType = t; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60910_() { hasCollision = canOcclude = false; return this; }
        public Properties m_60956_(float f) { speedFactor = f; return this; }
        public Properties m_60967_(float f) { jumpFactor = f; return this; }
        public Properties m_60971_(StatePredicate p) { isRedstoneConductor = p; return this; }
        public Properties m_60960_(StatePredicate p) { isSuffocating = p; return this; }
        public Properties m_60924_(StatePredicate p) { isViewBlocking = p; return this; }
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> p) { isValidSpawn = p; return this; }
        public Properties m_278166_(PushReaction r) { pushReaction = r; return this; }
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_278183_() { return this; }
        public Properties m_280606_() { return this; }
        /**
         * Also turns off collision and occlusion, while Minecraft's air() only marks the block as
         * air.
         */
        public Properties air() { isAir = true; return m_60910_(); }
    }
}
