/*
 * Makes experience orbs drift into nearby Membrain block entities and feed their XP into them.
 * After each entity scan the orb searches a cube around itself for the nearest membrain that still
 * accepts XP; if that is nearer than the player it follows, it drops the player and stores the
 * membrain and its block center as per-orb state. In tick, at the orb's move call, that state
 * drives the orb: inside 1.25 blocks it is absorbed, otherwise it gains velocity toward the
 * membrain. The target is dropped as soon as the membrain stops accepting XP.
 */
package com.zenvazo.beepsotherend.mixin;

import com.zenvazo.beepsotherend.block.MembrainBlock;
import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ExperienceOrb.class)
public abstract class ExperienceOrbMixin {

    @Shadow private Player f_20771_; // followingPlayer

    @Shadow private int f_147072_; // count

    @Shadow public abstract int m_20801_(); // getValue

    /**
     * Also serves as the squared cap of the search (64) and the pull falloff distance; rounded up
     * it gives a 17 by 17 by 17 cube of positions to scan.
     */
    @Unique private static final double MEMBRAIN_ATTRACTION_RANGE = 8.0;
    @Unique private static final double MEMBRAIN_ABSORPTION_RANGE = 1.25;
    
    /**
     * Set and cleared together with the entity field below; the tick hook acts only when both are
     * non-null.
     */
    @Unique
    private Vec3 beepsotherend$targetMembrainPos = null;
    
    @Unique
    private MembrainBlockEntity beepsotherend$targetMembrain = null;

    @Inject(method = "scanForEntities", at = @At("TAIL"))
    private void beepsotherend$scanForMembrain(CallbackInfo ci) {
        ExperienceOrb self = (ExperienceOrb) (Object) this;
        BlockPos orbPos = self.m_20183_();
        
        // Find nearest Membrain within attraction range
        MembrainBlockEntity nearestMembrain = null;
        BlockPos nearestPos = null;
        // Starting at the squared range means only membrains strictly closer than 8 blocks to the
        // orb, measured to the block center, can win; a cube corner at offset 8,8,8 lies about
        // 13.9 blocks away and is rejected.
        double nearestDistSq = MEMBRAIN_ATTRACTION_RANGE * MEMBRAIN_ATTRACTION_RANGE;
        
        int range = (int) Math.ceil(MEMBRAIN_ATTRACTION_RANGE);
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    BlockPos checkPos = orbPos.m_7918_(x, y, z);
                    // Each scan reads the block entity at all 4913 positions of the cube.
                    BlockEntity be = self.m_9236_().m_7702_(checkPos);
                    
                    if (be instanceof MembrainBlockEntity membrain && membrain.canAddXP()) {
                        double distSq = self.m_20275_(checkPos.m_123341_() + 0.5, checkPos.m_123342_() + 0.5, checkPos.m_123343_() + 0.5);
                        if (distSq < nearestDistSq) {
                            nearestDistSq = distSq;
                            nearestMembrain = membrain;
                            nearestPos = checkPos;
                        }
                    }
                }
            }
        }
        
        if (nearestMembrain != null && nearestPos != null) {
            // Deprioritize player following - override target every tick
            // Only let the nearest Membrain take priority
            double playerDistSq = (this.f_20771_ != null) ? this.f_20771_.m_20280_(self) : Double.MAX_VALUE;
            
            // Example: a membrain at 16 squared (4 blocks) against a player at 25 (5 blocks) picks
            // the membrain and nulls the followed player; on a tie the player keeps the orb.
            if (nearestDistSq < playerDistSq) {
                // Membrain is closer than player - target it
                this.f_20771_ = null;
                this.beepsotherend$targetMembrain = nearestMembrain;
                this.beepsotherend$targetMembrainPos = new Vec3(
                        nearestPos.m_123341_() + 0.5,
                        nearestPos.m_123342_() + 0.5,
                        nearestPos.m_123343_() + 0.5
                );
            } else {
                // Player is closer, revert to player following (don't override)
                this.beepsotherend$targetMembrain = null;
                this.beepsotherend$targetMembrainPos = null;
            }
        } else {
            // No usable membrain in range clears any earlier target, so every scan decides the
            // target afresh.
            this.beepsotherend$targetMembrain = null;
            this.beepsotherend$targetMembrainPos = null;
        }
    }

    @Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ExperienceOrb;move(Lnet/minecraft/world/entity/MoverType;Lnet/minecraft/world/phys/Vec3;)V"))
    private void beepsotherend$moveTowardMembrain(CallbackInfo ci) {
        // Both fields must be set; the scan hook always sets or clears them as a pair.
        if (this.beepsotherend$targetMembrainPos == null || this.beepsotherend$targetMembrain == null) return;
        
        ExperienceOrb self = (ExperienceOrb) (Object) this;
        
        // Check if Membrain is still valid
        if (!this.beepsotherend$targetMembrain.canAddXP()) {
            this.beepsotherend$targetMembrain = null;
            this.beepsotherend$targetMembrainPos = null;
            return;
        }
        
        // Points from the orb to the membrain's block center.
        Vec3 toMembrain = new Vec3(
            this.beepsotherend$targetMembrainPos.f_82479_ - self.m_20185_(),
            this.beepsotherend$targetMembrainPos.f_82480_ - self.m_20186_(),
            this.beepsotherend$targetMembrainPos.f_82481_ - self.m_20189_()
        );
        
        double distSq = toMembrain.m_82556_();
        
        // Absorb XP when close enough
        if (distSq < MEMBRAIN_ABSORPTION_RANGE * MEMBRAIN_ABSORPTION_RANGE) {
            // Capture level before adding XP
            int levelBefore = MembrainBlock.getLevelFromXp(this.beepsotherend$targetMembrain.getStoredXP());

            // The whole m_20801_ value goes in per absorption; an orb with a count above one adds
            // the same value again on later ticks until the count runs out.
            this.beepsotherend$targetMembrain.addXP(m_20801_());

            // Capture level after adding XP
            int levelAfter = MembrainBlock.getLevelFromXp(this.beepsotherend$targetMembrain.getStoredXP());

            // Quiet sound at volume 0.1, with pitch jittered around 0.9 by the difference of two
            // random values.
            self.m_9236_().m_6263_(null, this.beepsotherend$targetMembrainPos.f_82479_, this.beepsotherend$targetMembrainPos.f_82480_, this.beepsotherend$targetMembrainPos.f_82481_, SoundEvents.f_11871_, self.m_5720_(), 0.1F, (self.m_9236_().f_46441_.m_188501_() - self.m_9236_().f_46441_.m_188501_()) * 0.35F + 0.9F);

            // Play level-up sound if we crossed a level threshold (every 5 levels)
            if ((levelAfter / 5) > (levelBefore / 5)) {
                // Throttle the level-up sound
                if (this.beepsotherend$targetMembrain.canPlayLevelUpSound()) {
                    // Integer division marks the boundary: levels 9 to 11 give 1 then 2 and
                    // qualify, 10 to 14 give 2 both times and do not; the mark is set before the
                    // sound so the throttle counts this play.
                    this.beepsotherend$targetMembrain.markLevelUpSoundPlayed();
                    self.m_9236_().m_6263_(null, this.beepsotherend$targetMembrainPos.f_82479_, this.beepsotherend$targetMembrainPos.f_82480_, this.beepsotherend$targetMembrainPos.f_82481_, SoundEvents.f_12275_, self.m_5720_(), 0.35F, 1.0F);
                    // Particles are spawned only through a ServerLevel; on any other level just
                    // the sounds play.
                    if (self.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123748_, this.beepsotherend$targetMembrainPos.f_82479_, this.beepsotherend$targetMembrainPos.f_82480_ + 0.5, this.beepsotherend$targetMembrainPos.f_82481_, 8, 0.4, 0.3, 0.4, 0.0);
                    }
                }
            }

            // A merged orb stands for count orbs: each absorption takes one of them, and the orb is
            // discarded with the last, so each is counted once. The return skips the pull below.
            if (--this.f_147072_ <= 0) {
                self.m_146870_(); // discard()
            }
            return;
        }
        
        // Attract toward Membrain if within range
        if (distSq < MEMBRAIN_ATTRACTION_RANGE * MEMBRAIN_ATTRACTION_RANGE) {
            // Pull falls off with the square: at 4 blocks pull is 0.5 and the added step scales to
            // 0.025; at 7 blocks 0.125 gives about 0.0016.
            double pull = 1.0 - Math.sqrt(distSq) / MEMBRAIN_ATTRACTION_RANGE;
            self.m_20256_(self.m_20184_().m_82549_(toMembrain.m_82541_().m_82490_(pull * pull * 0.1)));
        }
    }
}
