package com.zenvazo.beepsotherend;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import standin.Host;

/**
 * Boots the stand-in host with the mod once per JVM, through the same loader as the start command,
 * and hands each test its own far-apart spot so tests sharing the server do not meet.
 */
public final class TestHost {
    private static int nextSpot = 0;

    private TestHost() {
    }

    public static MinecraftServer server() {
        Host.boot();
        return Host.server;
    }

    public static ServerLevel end() {
        return server().m_129880_(Level.f_46430_);
    }

    public static ServerLevel overworld() {
        return server().m_129880_(Level.f_46428_);
    }

    /** A fresh position 2000 blocks from every other test's, at y 64. */
    public static synchronized BlockPos spot() {
        nextSpot++;
        return new BlockPos(nextSpot * 2000, 64, 0);
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server(), level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    /** Removes every entity, so a test's players and mobs do not reach the next test. */
    public static void clear(ServerLevel level) {
        for (Entity entity : level.entities()) {
            entity.m_146870_();
        }
        level.entities().clear();
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server().tickServer();
        }
    }
}
