/*
 * Makes a bouncy block that, on the server, flings whatever is in a box above it. Throwable items
 * become real projectiles fired upward. Every other entity gets the configured upward speed plus a
 * horizontal push along its facing. A landing schedules a one-tick launch, and an entity standing
 * on the ready block launches directly when no tick is pending. After a launch the block sets
 * COLLAPSED and schedules a tick after the configured cooldown, so the same scheduled tick either
 * launches or restores depending on that flag.
 */
package com.zenvazo.beepsotherend.block;

import com.zenvazo.beepsotherend.Config;
import com.zenvazo.beepsotherend.event.PhantomGlideHandler;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.entity.projectile.ThrownExperienceBottle;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.EggItem;
import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.ExperienceBottleItem;
import net.minecraft.world.item.FireChargeItem;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SnowballItem;
import net.minecraft.world.item.SpectralArrowItem;
import net.minecraft.world.item.ThrowablePotionItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Membrane Bubble - A block that launches anything that lands on it.
 *
 * Behavior:
 * - Projectile items are converted to actual projectiles and fired upward with a small random spread
 * - Other entities are launched upward and along their look direction
 * - After launching it collapses to half height for a configurable cooldown, then restores
 */
public class MembraneBubbleBlock extends Block {

    /**
     * When true, the block uses the half-height shape, and the landing, standing and launch paths
     * do nothing until the cooldown tick clears it.
     */
    public static final BooleanProperty COLLAPSED = BooleanProperty.m_61465_("collapsed");

    // Shape for full (default) state - short and wide
    private static final VoxelShape SHAPE_ACTIVE = Block.m_49796_(0, 0, 0, 16, 12, 16);

    // Shape for collapsed (cooldown) state - half height
    private static final VoxelShape SHAPE_COLLAPSED = Block.m_49796_(0, 0, 0, 16, 6, 16);

    // Horizontal forward velocity for launched entities
    private static final double FORWARD_VELOCITY = 1.0;

    public MembraneBubbleBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is uncollapsed, so a newly placed bubble is ready to launch.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(COLLAPSED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // COLLAPSED must be registered here, or the default-state and setValue calls on it would
        // be rejected.
        builder.m_61104_(COLLAPSED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Heights are in sixteenths of a block, so the top sits at 0.75 when active and at 0.375
        // when collapsed.
        return state.m_61143_(COLLAPSED) ? SHAPE_COLLAPSED : SHAPE_ACTIVE;
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // A collapsed bubble lets entities stand on it without being launched until the cooldown
        // tick restores it. A launch already scheduled by a landing is left to that tick, so the
        // cooldown tick is not dropped as a duplicate of it.
        if (!level.f_46443_ && !state.m_61143_(COLLAPSED) && !level.m_183326_().m_183582_(pos, this)) {
            launchEntitiesOnBlock(level, pos, state);
        }
        super.m_141947_(level, pos, state, entity);
    }

    /**
     * Schedules a launch when an entity lands on the block; the landing deals no fall damage.
     */
    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Landing on a collapsed bubble schedules nothing, and the cooldown tick that is already
        // pending only restores the block. The one-tick delay makes the launch happen in
        // m_213897_.
        if (!level.f_46443_ && !state.m_61143_(COLLAPSED)) {
            level.m_186460_(pos, this, 1);
        }
        // A damage multiplier of 0 cancels damage for any fall distance. The parent method is not
        // called, so this replaces its fall handling entirely.
        entity.m_142535_(fallDistance, 0.0F, level.m_269111_().m_268989_());
    }

    /**
     * Both callers run only on the server: one checks the client flag and the other receives a
     * ServerLevel.
     */
    private void launchEntitiesOnBlock(Level level, BlockPos pos, BlockState state) {
        // Callers already check the flag, but this keeps the method itself from launching during
        // cooldown.
        if (state.m_61143_(COLLAPSED)) {
            return;
        }

        // The unit cube at pos is grown by 0.1 sideways and by 0.5 vertically, then raised by 0.5.
        // For a block at y=64 the box spans y 64 to 66 and reaches 0.1 past each side, so it
        // covers the bubble and one block of space above it.
        AABB launchArea = new AABB(pos)
                .m_82377_(0.1, 0.5, 0.1)
                .m_82386_(0, 0.5, 0);

        // No entity is excluded, so items, mobs, players and flying projectiles in the box are all
        // collected. Projectiles spawned during the loop are not in this list.
        List<Entity> entities = level.m_45933_(null, launchArea);

        // Converted item entities are discarded only after the loop has fired every stack.
        List<Entity> toRemove = new ArrayList<>();
        boolean launched = false;

        for (Entity e : entities) {
            if (e instanceof ItemEntity itemEntity) {
                if (tryLaunchAsProjectile(level, pos, itemEntity)) {
                    toRemove.add(e);
                    launched = true;
                } else {
                    // Items that are not throwable get the same launch as any other entity.
                    // setDeltaMovement replaces their current motion rather than adding to it.
                    Vec3 lookDirection = e.m_20154_();
                    double forwardX = lookDirection.f_82479_ * FORWARD_VELOCITY;
                    // For example, an entity facing +X with a level pitch has the look vector
                    // (1,0,0) and gets the velocity (1.0, launch velocity, 0). Looking straight up
                    // gives almost no horizontal push.
                    double forwardZ = lookDirection.f_82481_ * FORWARD_VELOCITY;

                    e.m_20334_(forwardX, Config.Server.membraneBubbleLaunchVelocity, forwardZ);
                    // Marking the entity makes the server send its new velocity to clients, and
                    // clearing on-ground stops the motion from being damped as if it were
                    // grounded.
                    e.f_19864_ = true;
                    e.m_6853_(false);
                    if (e instanceof ServerPlayer serverPlayer) {
                        // Player movement is driven by the player's own client, so the server must
                        // send the new motion explicitly or the launch would not show up.
                        serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverPlayer));
                        PhantomGlideHandler.scheduleEffect(serverPlayer);
                    } else if (e instanceof Player player) {
                        PhantomGlideHandler.scheduleEffect(player);
                    }
                    launched = true;
                }
            } else {
                // This is the same launch as the non-throwable item branch, applied to every
                // entity that is not an item.
                Vec3 lookDirection = e.m_20154_();
                double forwardX = lookDirection.f_82479_ * FORWARD_VELOCITY;
                double forwardZ = lookDirection.f_82481_ * FORWARD_VELOCITY;

                e.m_20334_(forwardX, Config.Server.membraneBubbleLaunchVelocity, forwardZ);
                e.f_19864_ = true;
                e.m_6853_(false);
                if (e instanceof ServerPlayer serverPlayer) {
                    serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverPlayer));
                    PhantomGlideHandler.scheduleEffect(serverPlayer);
                } else if (e instanceof Player player) {
                    PhantomGlideHandler.scheduleEffect(player);
                }
                launched = true;
            }
        }

        for (Entity e : toRemove) {
            e.m_146870_();
        }

        // The flag is set whenever any entity was in the box. An empty box, such as when the
        // lander has already left before the scheduled tick, leaves the block ready and
        // uncollapsed.
        if (launched) {
            level.m_5594_(null, pos, SoundEvents.f_12387_, SoundSource.BLOCKS,
                    1.0F, 1.2F);

            // Spawn particles when launching
            if (level instanceof ServerLevel serverLevel) {
                double centerX = pos.m_123341_() + 0.5;
                // The value 0.75 is the top of the 12-pixel active shape, so the particles start
                // at the surface.
                double centerY = pos.m_123342_() + 0.75;
                double centerZ = pos.m_123343_() + 0.5;

                for (int i = 0; i < 20; i++) {
                    // Horizontal offsets fall within ±0.4 of the centre, and the vertical value
                    // ranges from 0.3 to 0.6.
                    double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.8;
                    double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.8;
                    double velocityY = 0.3 + level.f_46441_.m_188500_() * 0.3;
                    
                    serverLevel.m_8767_(ParticleTypes.f_123810_,
                            centerX + offsetX, centerY, centerZ + offsetZ,
                            1, 0, velocityY, 0, 0.05);
                }
            }

            // Collapsing comes before the cooldown is scheduled, so the next tick sees COLLAPSED
            // and takes the restore branch. Flag 3 both notifies neighbours and sends the change
            // to clients.
            level.m_7731_(pos, state.m_61124_(COLLAPSED, true), 3);
            level.m_186460_(pos, this, Config.Server.membraneBubbleCooldown);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Restoring does not launch entities already resting on the block; a later landing or
        // standing on the block does.
        if (state.m_61143_(COLLAPSED)) {
            // Respawn silently (no sound or particles)
            level.m_7731_(pos, state.m_61124_(COLLAPSED, false), 3);
        } else {
            // This branch is reached through the one-tick delay scheduled by a landing.
            launchEntitiesOnBlock(level, pos, state);
        }
    }

    /**
     * Tries to convert an ItemEntity into a projectile and fire it.
     * @return true if the item was successfully converted to a projectile.
     */
    private boolean tryLaunchAsProjectile(Level level, BlockPos pos, ItemEntity itemEntity) {
        // One projectile is fired for each item in the stack, so a stack of 16 snowballs produces
        // 16 snowballs, each with its own spread.
        ItemStack stack = itemEntity.m_32055_();
        Item item = stack.m_41720_();
        int count = stack.m_41613_();

        if (!isProjectileItem(item)) {
            return false;
        }

        // The owner is the item's thrower when that thrower is a living entity. Without one,
        // pearls and tridents produce no projectile.
        LivingEntity owner = null;
        Entity thrower = itemEntity.m_19749_();
        if (thrower instanceof LivingEntity living) {
            owner = living;
        }

        double x = pos.m_123341_() + 0.5;
        // Projectiles spawn at the block centre, one block up, which is above the 0.75 active
        // surface.
        double y = pos.m_123342_() + 1.0;
        double z = pos.m_123343_() + 0.5;
        boolean fired = false;

        for (int i = 0; i < count; i++) {
            // The sideways components stay within ±0.15 against a vertical component of 1, so no
            // projectile tilts more than about 12 degrees from straight up.
            double dirX = (level.f_46441_.m_188500_() - 0.5) * 0.3;
            double dirY = 1.0;
            double dirZ = (level.f_46441_.m_188500_() - 0.5) * 0.3;

            // FireworkRocketItem needs special handling
            if (item instanceof FireworkRocketItem) {
                // Each rocket receives a copy of the whole stack and half the aim vector, for
                // example (±0.075, 0.5, ±0.075).
                FireworkRocketEntity firework = new FireworkRocketEntity(
                        level, x, y, z, stack.m_41777_()
                );
                firework.m_20334_(dirX * 0.5, dirY * 0.5, dirZ * 0.5);
                level.m_7967_(firework);
                fired = true;
            } else {
                Projectile projectile = createProjectile(level, item, stack, owner,
                        x, y, z, dirX, dirY, dirZ);

                if (projectile != null) {
                    float velocity = getProjectileVelocity(item);
                    // Skip shoot() for SmallFireball (its direction is set by the constructor)
                    if (!(projectile instanceof SmallFireball)) {
                        // The inaccuracy of 6.0 adds further random spread on top of dirX and
                        // dirZ.
                        projectile.m_6686_(dirX, dirY, dirZ, velocity, 6.0F);
                    }
                    level.m_7967_(projectile);
                    fired = true;
                }
            }
        }

        // A pearl or trident without a living owner makes no projectile; its item is then
        // launched like any other entity instead of being discarded.
        return fired;
    }

    /**
     * This list decides which items are consumed. FireworkRocketItem passes here even though
     * createProjectile has no branch for it, because tryLaunchAsProjectile handles rockets first.
     */
    private boolean isProjectileItem(Item item) {
        return item instanceof EggItem
                || item instanceof SnowballItem
                || item instanceof EnderpearlItem
                || item instanceof ExperienceBottleItem
                || item instanceof ThrowablePotionItem
                || item instanceof ArrowItem
                || item instanceof SpectralArrowItem
                || item instanceof TridentItem
                || item instanceof FireChargeItem
                || item instanceof FireworkRocketItem;
    }

    private Projectile createProjectile(Level level, Item item, ItemStack stack,
            @Nullable LivingEntity owner, double x, double y, double z,
            double dirX, double dirY, double dirZ) {
        
        // Simple projectiles without item data
        if (item instanceof EggItem) {
            return new ThrownEgg(level, x, y, z);
        }
        if (item instanceof SnowballItem) {
            return new Snowball(level, x, y, z);
        }
        // The pearl's constructor requires the owner, and the pearl acts on that owner when it
        // lands.
        if (item instanceof EnderpearlItem && owner != null) {
            // ThrownEnderpearl constructor with owner sets position automatically
            ThrownEnderpearl pearl = new ThrownEnderpearl(level, owner);
            pearl.m_6034_(x, y, z); // Override position
            return pearl;
        }
        if (item instanceof ExperienceBottleItem) {
            return new ThrownExperienceBottle(level, x, y, z);
        }
        
        // Projectiles with item data
        if (item instanceof ThrowablePotionItem) {
            // The copied stack carries the potion, so splash and lingering potions keep their
            // effects.
            ThrownPotion potion = new ThrownPotion(level, x, y, z);
            potion.m_37446_(stack.m_41777_());
            return potion;
        }
        // This check must stay before the ArrowItem check, because SpectralArrowItem is a subclass
        // of ArrowItem and the plain-arrow branch would otherwise catch it.
        if (item instanceof SpectralArrowItem) {
            SpectralArrow arrow = new SpectralArrow(level, x, y, z);
            if (owner != null) {
                arrow.m_5602_(owner);
            }
            // Pickup is allowed even when there is no owner, so fired arrows can be collected
            // again.
            arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            return arrow;
        }
        if (item instanceof ArrowItem) {
            Arrow arrow = new Arrow(level, x, y, z);
            // Reading the stack lets tipped arrows keep their potion effects.
            arrow.m_36878_(stack);
            if (owner != null) {
                arrow.m_5602_(owner);
            }
            arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            return arrow;
        }
        if (item instanceof TridentItem && owner != null) {
            // ThrownTrident constructor with owner sets position automatically
            ThrownTrident trident = new ThrownTrident(level, owner, stack.m_41777_());
            trident.m_6034_(x, y, z); // Override position
            return trident;
        }
        if (item instanceof FireChargeItem) {
            // The fireball takes its heading from the aim vector given here, which is mostly
            // upward since dirY is 1.
            return new SmallFireball(level, x, y, z, dirX, dirY, dirZ);
        }
        // FireworkRocketItem is handled separately in tryLaunchAsProjectile
        
        return null;
    }

    /**
     * Rockets never reach this method. For example, a snowball uses the default of 1.5 and an
     * arrow uses 2.0.
     */
    private float getProjectileVelocity(Item item) {
        if (item instanceof ArrowItem || item instanceof SpectralArrowItem) {
            return 2.0F;
        }
        if (item instanceof TridentItem) {
            return 2.5F;
        }
        return 1.5F;
    }
}
