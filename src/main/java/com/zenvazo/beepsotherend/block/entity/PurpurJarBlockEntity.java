/*
 * Holds one item stack for a jar block that can be filled on demand from a loot table. While a
 * table name is set, unpackLootTable rolls it once on the server, using the stored seed and the
 * block center. It keeps only the first generated stack, and only if the jar is empty, then clears
 * the name so the roll cannot repeat. setStoredItem and the unpack both save the change and, on
 * the server, send a block update. The update tag carries the full save data, so clients see the
 * item. In this class, only loading from a tag sets the loot table.
 */
package com.zenvazo.beepsotherend.block.entity;

import com.zenvazo.beepsotherend.Beepsotherend;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PurpurJarBlockEntity extends BlockEntity {

    private static final String TAG_ITEM = "Item";
    private static final String TAG_LOOT_TABLE = "LootTable";
    private static final String TAG_LOOT_TABLE_SEED = "LootTableSeed";

    /**
     * Empty means the jar holds nothing.
     */
    private ItemStack storedItem = ItemStack.f_41583_;
    @Nullable
    private ResourceLocation lootTable;
    /**
     * Seed for the loot roll. It is saved only when nonzero and reads back as 0 when the key is
     * absent.
     */
    private long lootTableSeed;

    public PurpurJarBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(Beepsotherend.PURPUR_JAR_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    public ItemStack getStoredItem() {
        return storedItem;
    }

    public void setStoredItem(ItemStack stack) {
        // Keeps the given stack as passed in; an empty stack empties the jar.
        this.storedItem = stack;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public boolean hasLootTable() {
        return lootTable != null;
    }

    /**
     * Unpacks the loot table into the stored item slot.
     * The player is used for loot context.
     */
    public void unpackLootTable(@Nullable Player player) {
        // Does nothing unless a table name is set and the level is a server level. The name is
        // cleared right after the table is fetched and before rolling, so a second call does
        // nothing.
        if (lootTable != null && this.f_58857_ instanceof ServerLevel serverLevel) {
            LootTable table = serverLevel.m_7654_().m_278653_().m_278676_(lootTable);
            lootTable = null;

            LootParams.Builder paramsBuilder = new LootParams.Builder(serverLevel)
                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
            
            // With a player, that player's luck and the player are added to the loot parameters;
            // without one, only the origin is given.
            if (player != null) {
                paramsBuilder.m_287239_(player.m_36336_())
                        .m_287286_(LootContextParams.f_81455_, player);
            }
            
            LootParams params = paramsBuilder.m_287235_(LootContextParamSets.f_81411_);

            // Generate loot items and put the first one in storedItem
            table.m_287276_(params, this.lootTableSeed, (stack) -> {
                if (storedItem.m_41619_()) {
                    storedItem = stack;
                }
            });

            m_6596_();
            if (!this.f_58857_.f_46443_) {
                this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The table name and seed are saved while still unrolled, so a jar keeps its pending loot
        // across reloads.
        if (!storedItem.m_41619_()) {
            tag.m_128365_(TAG_ITEM, storedItem.m_41739_(new CompoundTag()));
        }
        if (lootTable != null) {
            tag.m_128359_(TAG_LOOT_TABLE, lootTable.toString());
            if (lootTableSeed != 0L) {
                tag.m_128356_(TAG_LOOT_TABLE_SEED, lootTableSeed);
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_(TAG_ITEM)) {
            storedItem = ItemStack.m_41712_(tag.m_128469_(TAG_ITEM));
        } else {
            storedItem = ItemStack.f_41583_;
        }
        
        // The seed is read only together with a table name; a missing seed key reads as 0.
        if (tag.m_128441_(TAG_LOOT_TABLE)) {
            lootTable = new ResourceLocation(tag.m_128461_(TAG_LOOT_TABLE));
            lootTableSeed = tag.m_128454_(TAG_LOOT_TABLE_SEED);
        } else {
            lootTable = null;
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag reuses the full save data, so clients also receive any pending loot table
        // name.
        CompoundTag tag = super.m_5995_();
        m_183515_(tag);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from the update tag, so it carries the stored item and any pending
        // table name.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
