/*
 * Holds one item inside a clam block for a timed process, then throws out a recipe result, or the
 * same item when no recipe matches. tryInsertItem takes one item from the offered stack, looks up
 * the clam's recipe to get a duration, closes the clam and starts the countdown. serverTick counts
 * down, plays sounds along the way and calls finishProcessing at zero, which ejects the result
 * forward and reopens the clam. clientTick only draws particles while the synced counter is
 * positive. Hopper-style access goes through the container methods: insertion works from any face
 * but the front, and extraction is never allowed.
 */
package com.zenvazo.beepsotherend.block.entity;

import com.zenvazo.beepsotherend.Beepsotherend;
import com.zenvazo.beepsotherend.block.EnderClamBlock;
import com.zenvazo.beepsotherend.recipe.EnderClamRecipe;
import com.zenvazo.beepsotherend.recipe.ModRecipes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EnderClamBlockEntity extends BlockEntity implements WorldlyContainer {
    
    // NBT tag keys
    private static final String TAG_ITEM = "InputItem";
    private static final String TAG_PROCESSING_TIME = "ProcessingTime";
    private static final String TAG_TOTAL_PROCESSING_TIME = "TotalProcessingTime";
    
    // Default processing time in ticks (1 second) if no recipe matches
    private static final int NO_RECIPE_PROCESSING_TIME = 20;
    
    // Single slot for item input
    private static final int[] SLOTS = {0};
    /**
     * Returned for the front face, so automation sees no slots there.
     */
    private static final int[] NO_SLOTS = new int[0];
    
    /**
     * Holds at most one item; empty means the clam is idle and may accept input.
     */
    private ItemStack inputItem = ItemStack.f_41583_;
    /**
     * Ticks left in the current process, positive only while an item is being processed; both tick
     * methods and isProcessing test this value.
     */
    private int processingTime = 0;
    /**
     * Full duration of the current process, reset to 0 whenever the item leaves; only read through
     * getTotalProcessingTime.
     */
    private int totalProcessingTime = 0;
    
    public EnderClamBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(Beepsotherend.ENDER_CLAM_BLOCK_ENTITY.get(), pPos, pBlockState);
    }
    
    /**
     * The counter is decremented before any check, so a 20-tick process finishes on the 20th call
     * after insertion. Sounds play only while the counter is still above zero after decrementing:
     * counting down from 20, the quieter sound plays at 16 and 8 remaining and the louder one at
     * 12, with both together at multiples of 24.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, EnderClamBlockEntity blockEntity) {
        if (blockEntity.processingTime > 0) {
            blockEntity.processingTime--;
            
            // Sound effects while processing
            if (blockEntity.processingTime > 0) {
                // Sound every 12 ticks (~0.6 seconds)
                if (blockEntity.processingTime % 12 == 0) {
                    level.m_5594_(null, pos, SoundEvents.f_215697_, SoundSource.BLOCKS, 0.6F, 0.7F + level.f_46441_.m_188501_() * 0.3F);
                }
                
                // Quieter sound every 8 ticks
                if (blockEntity.processingTime % 8 == 0) {
                    level.m_5594_(null, pos, SoundEvents.f_11970_, SoundSource.BLOCKS, 0.3F, 0.9F + level.f_46441_.m_188501_() * 0.2F);
                }
            }
            
            if (blockEntity.processingTime <= 0) {
                // Processing complete - find and apply recipe
                blockEntity.finishProcessing(level, pos, state);
            }
        }
    }
    
    /**
     * Runs on the client and only adds particles. About one tick in four spawns one between 0.3
     * and 0.7 across and 0.3 to 0.5 up inside the block, drifting sideways by up to 0.25. About
     * one in eight adds one within half a block of the center, moving straight up at 0.1.
     */
    public static void clientTick(Level level, BlockPos pos, BlockState state, EnderClamBlockEntity blockEntity) {
        if (blockEntity.processingTime > 0) {
            // Spawn digestion particles
            if (level.f_46441_.m_188503_(4) == 0) {
                double x = pos.m_123341_() + 0.3 + level.f_46441_.m_188500_() * 0.4;
                double y = pos.m_123342_() + 0.3 + level.f_46441_.m_188500_() * 0.2;
                double z = pos.m_123343_() + 0.3 + level.f_46441_.m_188500_() * 0.4;
                
                level.m_7106_(ParticleTypes.f_123760_, x, y, z,
                        (level.f_46441_.m_188500_() - 0.5) * 0.5,
                        level.f_46441_.m_188500_() * 0.2, 
                        (level.f_46441_.m_188500_() - 0.5) * 0.5);
            }
            
            // Occasional particles drifting upward from the center
            if (level.f_46441_.m_188503_(8) == 0) {
                double x = pos.m_123341_() + 0.5;
                double y = pos.m_123342_() + 0.5;
                double z = pos.m_123343_() + 0.5;
                
                level.m_7106_(ParticleTypes.f_123809_, 
                        x + (level.f_46441_.m_188500_() - 0.5), 
                        y + level.f_46441_.m_188500_() * 0.5, 
                        z + (level.f_46441_.m_188500_() - 0.5),
                        0, 0.1, 0);
            }
        }
    }
    
    /**
     * An empty input returns at once, with no ejection, sound or state change. The result must be
     * computed before inputItem is cleared, because findRecipeResult matches against that field.
     */
    private void finishProcessing(Level level, BlockPos pos, BlockState state) {
        if (inputItem.m_41619_()) {
            return;
        }
        
        // Find matching recipe
        ItemStack result = findRecipeResult(level);
        
        // Spit out the result
        spitItem(level, pos, state, result);
        
        // Clear state
        inputItem = ItemStack.f_41583_;
        processingTime = 0;
        totalProcessingTime = 0;
        
        // Open the clam
        level.m_7731_(pos, state.m_61124_(EnderClamBlock.OPEN, true), 3);
        
        // Play eject sound - different from insert
        level.m_5594_(null, pos, SoundEvents.f_12416_, SoundSource.BLOCKS, 1.0F, 1.2F);
        
        // Saves the cleared fields and sends the block update, so clients get the zeroed counter
        // and stop their particles.
        m_6596_();
        level.m_7260_(pos, state, this.m_58900_(), 3);
    }
    
    /**
     * Takes the first recipe, in the recipe manager's listing order, whose matches accepts the
     * held item. With no match, a copy of the input comes back, so the clam only delays it.
     */
    private ItemStack findRecipeResult(Level level) {
        // Try to find a matching recipe
        Optional<EnderClamRecipe> recipe = level.m_7465_()
                .m_44013_(ModRecipes.ENDER_CLAM_TYPE.get())
                .stream()
                .filter(r -> r.matches(inputItem))
                .findFirst();
        
        if (recipe.isPresent()) {
            return recipe.get().getResultItem();
        }
        
        // No recipe found, return the input item unchanged
        return inputItem.m_41777_();
    }
    
    /**
     * Spawns the stack 0.7 blocks from the block center toward the facing side and 0.2 up, then
     * launches it at 0.3 along that axis and 0.2 upward. For a clam facing east (x step 1, z step
     * 0), it appears at center x + 0.7 and moves at (0.3, 0.2, 0).
     */
    private void spitItem(Level level, BlockPos pos, BlockState state, ItemStack stack) {
        Direction facing = state.m_61143_(EnderClamBlock.FACING);
        
        // Calculate ejection position (in front of the clam)
        Vec3 spawnPos = Vec3.m_82512_(pos).m_82520_(
                facing.m_122429_() * 0.7,
                0.2,
                facing.m_122431_() * 0.7
        );
        
        // Create and spawn the item entity with velocity in facing direction
        ItemEntity itemEntity = new ItemEntity(level, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, stack);
        
        // Set velocity in the direction the clam is facing
        double velocity = 0.3;
        itemEntity.m_20334_(
                facing.m_122429_() * velocity,
                0.2,  // Slight upward arc
                facing.m_122431_() * velocity
        );
        
        level.m_7967_(itemEntity);
    }
    
    /**
     * Returns false with no change if anything is already held or the offered stack is empty. The
     * recipe is matched against the whole offered stack, then exactly one item is split off it, so
     * the caller's stack shrinks by one.
     */
    public boolean tryInsertItem(ItemStack stack, Level level, BlockPos pos, BlockState state) {
        if (!inputItem.m_41619_() || stack.m_41619_()) {
            return false;
        }
        
        // Try to find a matching recipe to get processing time
        Optional<EnderClamRecipe> recipe = level.m_7465_()
                .m_44013_(ModRecipes.ENDER_CLAM_TYPE.get())
                .stream()
                .filter(r -> r.matches(stack))
                .findFirst();
        
        // Accept 1 item at a time
        inputItem = stack.m_41620_(1);
        
        if (recipe.isPresent()) {
            totalProcessingTime = recipe.get().getProcessingTime();
        } else {
            // A stack with no matching recipe still goes in and comes back unchanged after 20
            // ticks.
            totalProcessingTime = NO_RECIPE_PROCESSING_TIME;
        }
        
        // Setting the countdown here is what makes serverTick start processing on its next call.
        processingTime = totalProcessingTime;
        
        // Close the clam
        level.m_7731_(pos, state.m_61124_(EnderClamBlock.OPEN, false), 3);
        
        // Play insert sound
        level.m_5594_(null, pos, SoundEvents.f_12412_, SoundSource.BLOCKS, 1.0F, 1.0F);
        
        m_6596_();
        level.m_7260_(pos, state, this.m_58900_(), 3);
        
        return true;
    }
    
    /**
     * Cancels processing and returns the item being held.
     * Returns the item to be dropped (resets processing state).
     */
    public ItemStack cancelProcessing(Level level, BlockPos pos, BlockState state) {
        // Gives back an empty stack and leaves the block state alone if the clam is idle or its
        // countdown has already ended.
        if (inputItem.m_41619_() || processingTime <= 0) {
            return ItemStack.f_41583_;
        }
        
        // The copy is taken before the field is cleared, so the caller receives the held item to
        // drop.
        ItemStack returnItem = inputItem.m_41777_();
        
        // Clear state
        inputItem = ItemStack.f_41583_;
        processingTime = 0;
        totalProcessingTime = 0;
        
        // Open the clam
        level.m_7731_(pos, state.m_61124_(EnderClamBlock.OPEN, true), 3);
        
        // Play sound indicating cancelled processing
        level.m_5594_(null, pos, SoundEvents.f_12416_, SoundSource.BLOCKS, 1.0F, 0.8F);
        
        m_6596_();
        level.m_7260_(pos, state, this.m_58900_(), 3);
        
        return returnItem;
    }
    
    /**
     * True exactly while serverTick is still counting down.
     */
    public boolean isProcessing() {
        return processingTime > 0;
    }
    
    public ItemStack getInputItem() {
        return inputItem;
    }
    
    public int getProcessingTime() {
        return processingTime;
    }
    
    public int getTotalProcessingTime() {
        return totalProcessingTime;
    }
    
    // ==================== WorldlyContainer Implementation ====================
    
    @Override
    public int[] m_7071_(Direction side) {
        // Only allow input from sides other than the front
        Direction facing = m_58900_().m_61143_(EnderClamBlock.FACING);
        // The front face sees no slots; every other face sees slot 0.
        if (side == facing) {
            return NO_SLOTS; // Can't use hoppers on the front
        }
        return SLOTS;
    }
    
    /**
     * A null direction skips the face check. Otherwise insertion needs a non-front face, an empty
     * clam and a non-empty stack; the item itself enters only through m_6836_.
     */
    @Override
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction) {
        // Can only insert on non-front sides
        if (direction != null) {
            Direction facing = m_58900_().m_61143_(EnderClamBlock.FACING);
            if (direction == facing) {
                return false;
            }
        }
        return inputItem.m_41619_() && !stack.m_41619_();
    }
    
    /**
     * Always false, so no side can ever take the held item out.
     */
    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction direction) {
        // Items can only be removed by the clam itself (after processing)
        return false;
    }
    
    @Override
    public int m_6643_() {
        return 1;
    }
    
    @Override
    public boolean m_7983_() {
        return inputItem.m_41619_();
    }
    
    @Override
    public ItemStack m_8020_(int slot) {
        // Any slot but 0 reads as empty.
        return slot == 0 ? inputItem : ItemStack.f_41583_;
    }
    
    /**
     * Removal requests get an empty stack and leave the held item in place.
     */
    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Items can only be removed by the clam itself (after processing)
        return ItemStack.f_41583_;
    }
    
    @Override
    public ItemStack m_8016_(int slot) {
        return ItemStack.f_41583_;
    }
    
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Acts only on the server, for slot 0, a non-empty stack and an idle clam; any other call
        // is ignored. Routing through tryInsertItem means an automated insert starts processing
        // just like a hand insert, splitting only one item from the given stack.
        if (slot == 0 && f_58857_ != null && !f_58857_.f_46443_ && !stack.m_41619_() && inputItem.m_41619_()) {
            tryInsertItem(stack, f_58857_, f_58858_, m_58900_());
        }
    }
    
    @Override
    public boolean m_6542_(Player player) {
        // Any player may use it; there is no distance check.
        return true;
    }
    
    @Override
    public void m_6211_() {
        // Clears the item and counters but does not change the block state, so a closed clam stays
        // closed.
        inputItem = ItemStack.f_41583_;
        processingTime = 0;
        totalProcessingTime = 0;
        m_6596_();
    }
    
    // ==================== NBT Serialization ====================
    
    @Override
    protected void m_183515_(CompoundTag tag) {
        // The item key is written only when something is held, but both counters are always
        // written, so a save taken mid-process resumes the countdown after loading.
        super.m_183515_(tag);
        
        if (!inputItem.m_41619_()) {
            tag.m_128365_(TAG_ITEM, inputItem.m_41739_(new CompoundTag()));
        }
        tag.m_128405_(TAG_PROCESSING_TIME, processingTime);
        tag.m_128405_(TAG_TOTAL_PROCESSING_TIME, totalProcessingTime);
    }
    
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        
        // A missing item key means empty; missing counters read back as 0.
        if (tag.m_128441_(TAG_ITEM)) {
            inputItem = ItemStack.m_41712_(tag.m_128469_(TAG_ITEM));
        } else {
            inputItem = ItemStack.f_41583_;
        }
        
        processingTime = tag.m_128451_(TAG_PROCESSING_TIME);
        totalProcessingTime = tag.m_128451_(TAG_TOTAL_PROCESSING_TIME);
    }
    
    @Override
    public CompoundTag m_5995_() {
        // The update tag reuses the full save data, so the client gets inputItem and
        // processingTime, which clientTick needs to show particles.
        CompoundTag tag = super.m_5995_();
        m_183515_(tag);
        return tag;
    }
    
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
