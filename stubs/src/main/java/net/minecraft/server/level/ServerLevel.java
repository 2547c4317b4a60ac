// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final PoiManager poi = new PoiManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, server.m_129894_(), server.gameRules);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    public PoiManager m_8904_() { return poi; }

    public ServerLevel m_6018_() { return this; }

    @Override
    public List<ServerPlayer> m_6907_() { return m_6443_(ServerPlayer.class, null, p -> true); }

    /**
     * Only records the particle and returns count, while Minecraft sends packets to nearby players
     * and returns how many it sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return count;
    }

    @Override
    protected void blockChanged(BlockPos pos, BlockState state) { poi.update(pos, state); }
}
