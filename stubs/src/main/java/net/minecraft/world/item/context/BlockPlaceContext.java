// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike Minecraft's, it does not extend UseOnContext and lacks clicked-position and can-place
 * checks.
 */
public class BlockPlaceContext {
    public final Level level;
    public final Player player;
    public final InteractionHand hand;
    public final ItemStack stack;
    public final BlockHitResult hit;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public Direction m_8125_() { return player == null ? Direction.NORTH : Direction.m_122364_(player.yRot); }
}
