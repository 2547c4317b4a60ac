/*
 * Computes a compass-needle value for an item model. m_142187_ resolves a holder and a client
 * level, then getCompassRotation either aims at the stack's stored gateway position or spins at
 * random. Both paths smooth their output through a CompassWobble, a damped follower that steps at
 * most once per gameTime value. The two wobble fields belong to this function object, so every
 * stack drawn through one instance shares their state, and only the seed offsets the random spin
 * for each stack.
 */
package com.zenvazo.beepsotherend.client;

import com.zenvazo.beepsotherend.item.GatewayCompassItem;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GatewayCompassPropertyFunction implements ClampedItemPropertyFunction
{
    /**
     * Eases the needle toward the target while the holder is a Player for which m_7578_ returns
     * true; wobbleRandom drives the spinning case instead.
     */
    private final CompassWobble wobble = new GatewayCompassPropertyFunction.CompassWobble();
    private final CompassWobble wobbleRandom = new GatewayCompassPropertyFunction.CompassWobble();

    public float m_142187_(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed)
    {
        // With no entity this falls back to stack.m_41609_(), and with neither the needle stays at
        // 0.
        Entity holder = entity != null ? entity : stack.m_41609_();

        if (holder == null) {
            return 0.0F;
        } else {
            // A missing level is taken from the holder's own level only when that level is a
            // ClientLevel; otherwise 0 is returned.
            if (level == null && holder.m_9236_() instanceof ClientLevel clientLevel) {
                level = clientLevel;
            }

            return level == null ? 0.0F : this.getCompassRotation(stack, level, seed, holder);
        }
    }

    private float getCompassRotation(ItemStack stack, ClientLevel level, int seed, Entity entity) {
        BlockPos targetPos = GatewayCompassItem.getGatewayPos(stack);
        long gameTime = level.m_46467_();
        // Points only when the current dimension equals Level.f_46430_ and the stack stores a
        // gateway position; a null position spins even in that dimension.
        if (level.m_46472_() == Level.f_46430_ && targetPos != null) {
            return this.getRotationTowardsTarget(entity, gameTime, targetPos);
        } else {
            return this.getRandomlySpinningRotation(seed, gameTime);
        }
    }

    private float getRandomlySpinningRotation(int seed, long gameTime) {
        if (this.wobbleRandom.shouldUpdate(gameTime)) {
            this.wobbleRandom.update(gameTime, Math.random());
        }
        // hash(seed) divided by about 2^31 gives an offset between -1 and 1, so stacks with
        // different seeds spin out of phase while sharing wobbleRandom.
        double rotation = this.wobbleRandom.rotation + this.hash(seed) / 2.14748365E9F;
        return Mth.m_14091_((float) rotation, 1.0F);
    }

    private float getRotationTowardsTarget(Entity entity, long gameTime, BlockPos targetPos) {
        double angleToTarget = this.getAngleFromEntityToPos(entity, targetPos);
        double visualRotation = this.getWrappedVisualRotationY(entity);
        double rotation;
        if (entity instanceof Player player && player.m_7578_()) {
            if (this.wobble.shouldUpdate(gameTime)) {
                this.wobble.update(gameTime, 0.5D - (visualRotation - 0.25D));
            }

            rotation = angleToTarget + this.wobble.rotation + 0.5;
            return Mth.m_14091_((float) rotation, 1.0F);
        } else {
            // Example: visualRotation 0.25 and angleToTarget 0 give 0.5, and adding 0.5 gives 1.0,
            // which the modulus of 1 folds back to the start.
            rotation = 0.5D - (visualRotation - 0.25D - angleToTarget);
            return Mth.m_14091_((float) (rotation + 0.5), 1.0F);
        }
    }

    private double getAngleFromEntityToPos(Entity entity, BlockPos targetPos) {
        Vec3 targetCenter = Vec3.m_82512_(targetPos);
        // atan2 of the two coordinate differences from the entity to the block centre, divided by
        // 2π, gives a fraction of a turn between -0.5 and 0.5.
        return Math.atan2(targetCenter.m_7094_() - entity.m_20189_(), targetCenter.m_7096_() - entity.m_20185_()) / (Math.PI * 2);
    }

    private double getWrappedVisualRotationY(Entity entity) {
        // Divides m_213816_() by 360 to express it in turns, then takes it modulo 1.
        return Mth.m_14109_(entity.m_213816_() / 360.0D, 1.0D);
    }

    private int hash(int value) {
        // Integer multiplication wraps on overflow, which scatters nearby seeds across the whole
        // int range.
        return value * 1327217883;
    }

    private static class CompassWobble
    {
        double rotation;
        private double deltaRotation;
        private long lastUpdateTick;

        boolean shouldUpdate(long gameTime) {
            return this.lastUpdateTick != gameTime;
        }

        void update(long gameTime, double target) {
            this.lastUpdateTick = gameTime;
            double delta = target - this.rotation;
            // Shifting by 0.5 before wrapping and back afterwards keeps delta within half a turn,
            // so the needle takes the shorter way round.
            delta = Mth.m_14109_(delta + 0.5, 1.0) - 0.5;
            // Damped spring: 10% of the error is added to the velocity, which then keeps 80%.
            // Example from rest at 0 with target 0.3: delta 0.3, velocity 0.03 then 0.024, so
            // rotation becomes 0.024.
            this.deltaRotation += delta * 0.1;
            this.deltaRotation *= 0.8;
            this.rotation = Mth.m_14109_(this.rotation + this.deltaRotation, 1.0);
        }
    }
}
