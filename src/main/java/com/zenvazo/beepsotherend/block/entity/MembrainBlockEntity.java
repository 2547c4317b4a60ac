/*
 * Stores an integer amount of experience for a block, kept between zero and the capacity in the
 * server config. addXP and removeXP change the total, save it and, on the server, send a block
 * update so clients receive the new value through the update tag. canAddXP refuses at capacity and
 * also checks the level at the block's position. A timestamp in memory spaces level-up sounds at
 * least 20 game ticks apart: callers test canPlayLevelUpSound, then call markLevelUpSoundPlayed.
 */
package com.zenvazo.beepsotherend.block.entity;

import com.zenvazo.beepsotherend.Beepsotherend;
import com.zenvazo.beepsotherend.Config;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MembrainBlockEntity extends BlockEntity {
    private int storedXP = 0;
    /**
     * Game time of the last level-up sound. It is not saved, so it starts at 0 after loading.
     */
    private long lastLevelUpSoundTick = 0;
    private static final long LEVEL_UP_SOUND_COOLDOWN = 20; // 1 second cooldown between sounds
    
    public MembrainBlockEntity(BlockPos pos, BlockState state) {
        super(Beepsotherend.MEMBRAIN_BLOCK_ENTITY.get(), pos, state);
    }
    
    public int getStoredXP() {
        return storedXP;
    }
    
    public void addXP(int amount) {
        // Capped at the configured capacity. For example, with capacity 1000 and 950 stored,
        // adding 100 leaves 1000 and the extra 50 is discarded.
        this.storedXP = Math.min(Config.Server.membrainCapacity, this.storedXP + amount);
        m_6596_();
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }
    
    public int removeXP(int amount) {
        // Returns how much was actually taken, never more than is stored: with 30 stored and 50
        // asked, it returns 30 and leaves 0.
        int removed = Math.min(this.storedXP, amount);
        this.storedXP -= removed;
        m_6596_();
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
        return removed;
    }
    
    public boolean canAddXP() {
        if (storedXP >= Config.Server.membrainCapacity) {
            return false;
        }
        if (f_58857_ != null) {
            return !f_58857_.m_276867_(f_58858_);
        }
        return true;
    }
    
    /**
     * Check if enough time has passed since the last level-up sound was played.
     * This is used to prevent duplicating level-up sounds when XP is transferred.
     */
    public boolean canPlayLevelUpSound() {
        if (f_58857_ == null) return false;
        // Compares game times: a sound marked at tick 100 allows the next one from tick 120. With
        // no level, it always says no.
        return (f_58857_.m_46467_() - lastLevelUpSoundTick) >= LEVEL_UP_SOUND_COOLDOWN;
    }
    
    /**
     * Mark that a level-up sound was just played to prevent duplicates.
     */
    public void markLevelUpSoundPlayed() {
        if (f_58857_ != null) {
            this.lastLevelUpSoundTick = f_58857_.m_46467_();
        }
    }
    
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("StoredXP", storedXP);
    }
    
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        storedXP = tag.m_128451_("StoredXP");
    }
    
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        // Only the XP goes into the update tag, which is all the client reads.
        tag.m_128405_("StoredXP", storedXP);
        return tag;
    }
    
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
