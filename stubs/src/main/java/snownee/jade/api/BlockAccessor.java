// Stand-in for Jade (host stand-in so the mod can build and run here).
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockAccessor {
    private final Level level;
    private final Player player;
    private final BlockPos pos;
    /**
     * Stays an empty tag here, while Jade fills it with data from server data providers.
     */
    private CompoundTag serverData = new CompoundTag();

    public BlockAccessor(Level level, Player player, BlockPos pos) {
        this.level = level;
        this.player = player;
        this.pos = pos;
    }

    public Level getLevel() { return level; }

    public BlockState getBlockState() { return level.m_8055_(pos); }

    public BlockEntity getBlockEntity() { return level.m_7702_(pos); }

    public CompoundTag getServerData() { return serverData; }
}
