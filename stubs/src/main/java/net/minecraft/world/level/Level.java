// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.LevelTickAccess;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> OVERWORLD = f_46428_;
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("the_end"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final RecipeManager recipes;
    private final GameRules rules;
    protected long gameTime;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<ScheduledTick, Long> ticks = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    public record Particle(ParticleOptions type, double x, double y, double z, int count) {}

    private record ScheduledTick(BlockPos pos, Block block) {}

    protected Level(ResourceKey<Level> dimension, boolean clientSide, RecipeManager recipes, GameRules rules) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.recipes = recipes;
        this.rules = rules;
    }

    public boolean m_5776_() { return f_46443_; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public long m_46467_() { return gameTime; }

    public GameRules m_46469_() { return rules; }

    public RecipeManager m_7465_() { return recipes; }

    /**
     * Build limits are fixed at -64 and 320 for every dimension, while Minecraft reads them from
     * the dimension type.
     */
    public int m_141937_() { return -64; }

    public int m_151558_() { return 320; }

    public boolean m_46749_(BlockPos pos) { return true; }

    public DamageSources m_269111_() { return damageSources; }

    public Object m_6436_(BlockPos pos) { return null; }

    /**
     * Unset positions read as plain air at any height, whereas Minecraft returns void air outside
     * the build limits.
     */
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = states.get(pos);
        return s != null ? s : Blocks.AIR.m_49966_();
    }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        Block oldBlock = old.m_60734_(), block = state.m_60734_();
        oldBlock.m_6810_(old, this, pos, state, false);
        if (state.m_60795_()) states.remove(pos); else states.put(pos, state);
        if (oldBlock != block) m_46747_(pos);
        BlockEntity be = blockEntities.get(pos);
        if (be != null) be.m_155250_(state);
        else if (block instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) {
            be.m_142339_(this);
            blockEntities.put(pos, be);
        }
        block.m_6807_(state, this, pos, old, false);
        if ((flags & 1) != 0) m_46672_(pos, block);
        blockChanged(pos, state);
        return true;
    }

    protected void blockChanged(BlockPos pos, BlockState state) {}

    /**
     * No break particles or break sound are emitted, unlike Minecraft's destroyBlock, which sends
     * a break level event.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && this instanceof ServerLevel sl) state.m_60734_().m_213646_(state, sl, pos, ItemStack.f_41583_, true);
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /**
     * Neighbours are visited in Direction.values() order (down, up, north, south, west, east);
     * Minecraft notifies west, east, down, up, north, south.
     */
    public void m_46672_(BlockPos pos, Block from) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            ns.m_60734_().m_6861_(ns, this, np, from, pos, false);
        }
    }

    /**
     * Only each neighbour's own signal toward this block counts; Minecraft's check also sees power
     * conducted through solid neighbouring blocks.
     */
    public boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            if (ns.m_60734_().m_6378_(ns, this, np, d) > 0) return true;
        }
        return false;
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public void m_186460_(BlockPos pos, Block block, int delay) {
        ticks.putIfAbsent(new ScheduledTick(pos.m_7949_(), block), gameTime + delay);
    }

    public boolean hasScheduledTick(BlockPos pos, Block block) { return ticks.containsKey(new ScheduledTick(pos, block)); }

    public LevelTickAccess<Block> m_183326_() { return this::hasScheduledTick; }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /**
     * Every call is recorded, on either side; Minecraft's base Level ignores particles and only
     * the client level spawns them.
     */
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, 1));
    }

    /**
     * Always succeeds; Forge would first post a join event that can cancel the spawn.
     */
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    public List<? extends Player> m_6907_() { return m_6443_(Player.class, null, e -> true); }

    /**
     * A null box matches all entities here; Minecraft requires a box.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (!e.m_213877_() && type.isInstance(e) && (box == null || e.m_20191_().m_82381_(box)) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, e -> e != except); }

    public void tick() {
        gameTime++;
        if (this instanceof ServerLevel sl) {
            List<ScheduledTick> due = new ArrayList<>();
            ticks.entrySet().stream().filter(e -> e.getValue() <= gameTime)
                    .sorted(Map.Entry.comparingByValue()).forEach(e -> due.add(e.getKey()));
            due.forEach(ticks::remove);
            for (ScheduledTick t : due) {
                BlockState s = m_8055_(t.pos);
                if (s.m_60734_() == t.block) t.block.m_213897_(s, sl, t.pos, f_46441_);
            }
        }
        for (BlockPos pos : new ArrayList<>(blockEntities.keySet())) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null) tickBlockEntity(pos, be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.tick();
        entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockPos pos, T be) {
        BlockState state = m_8055_(pos);
        if (!(state.m_60734_() instanceof EntityBlock eb)) return;
        BlockEntityTicker<T> ticker = eb.m_142354_(this, state, (BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, pos, state, be);
    }
}
