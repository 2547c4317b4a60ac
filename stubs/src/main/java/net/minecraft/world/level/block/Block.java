// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {}
    protected final void m_49959_(BlockState s) { defaultState = s; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }
    public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public BlockState m_5573_(BlockPlaceContext c) { return m_49966_(); }

    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.m_83144_(); }
    public VoxelShape m_5939_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return properties.hasCollision ? m_5940_(s, l, p, c) : Shapes.m_83040_(); }
    public VoxelShape m_5909_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return m_5939_(s, l, p, c); }
    public VoxelShape m_7947_(BlockState s, BlockGetter l, BlockPos p) { return m_5939_(s, l, p, CollisionContext.empty()); }
    /**
     * WATER and AIR always give false in this stub, while Minecraft answers AIR the same way as
     * LAND and answers WATER by whether the position holds water.
     */
    public boolean m_7357_(BlockState s, BlockGetter l, BlockPos p, PathComputationType t) { return t == PathComputationType.LAND && !Shapes.isFullBlock(m_5939_(s, l, p, CollisionContext.empty())); }
    /**
     * Ignores the player and the tool: hardness 2 gives 1/2/30, about 0.0167 per tick, and
     * hardness 0 gives 1, while Minecraft scales the progress by the player's mining speed and
     * divides by 100 without the right tool.
     */
    public float m_5880_(BlockState s, Player pl, BlockGetter l, BlockPos p) { float h = properties.destroyTime; return h < 0 ? 0 : h == 0 ? 1 : 1 / h / 30; }
    /**
     * Always 1 in this stub, whereas Minecraft gives 0.2 for a block whose collision shape is a
     * full cube.
     */
    public float m_7749_(BlockState s, BlockGetter l, BlockPos p) { return 1.0F; }
    public boolean m_7420_(BlockState s, BlockGetter l, BlockPos p) { return !properties.canOcclude; }
    public boolean m_6104_(BlockState s, BlockState adjacent, Direction d) { return false; }
    public RenderShape m_7514_(BlockState s) { return RenderShape.MODEL; }
    public BlockState m_6843_(BlockState s, Rotation r) { return s; }
    public BlockState m_6943_(BlockState s, Mirror m) { return s; }
    public boolean m_7898_(BlockState s, LevelReader l, BlockPos p) { return true; }

    public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_6807_(BlockState s, Level l, BlockPos p, BlockState old, boolean moved) {}
    public void m_6810_(BlockState s, Level l, BlockPos p, BlockState newState, boolean moved) { if (s.m_155947_() && !s.m_60713_(newState.m_60734_())) l.m_46747_(p); }
    public void m_6861_(BlockState s, Level l, BlockPos p, Block from, BlockPos fromPos, boolean moved) {}
    public void m_213897_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {}
    public void m_213898_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) { m_213897_(s, l, p, r); }
    public void m_213646_(BlockState s, ServerLevel l, BlockPos p, ItemStack tool, boolean dropXp) {}
    public void m_141947_(Level l, BlockPos p, BlockState s, Entity e) {}
    public void m_142072_(Level l, BlockState s, BlockPos p, Entity e, float fall) { e.m_142535_(fall, 1.0F, l.m_269111_().m_268989_()); }
    public void m_7892_(BlockState s, Level l, BlockPos p, Entity e) {}
    public int m_6378_(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 0; }
    public int m_6376_(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 0; }
    public boolean m_7278_(BlockState s) { return false; }
    public int m_6782_(BlockState s, Level l, BlockPos p) { return 0; }

    public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
