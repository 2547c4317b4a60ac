/*
 * Shows a Membrain's stored experience and its matching level in the Jade tooltip.
 * appendServerData puts the block entity's stored XP into the shared tag on the server, and
 * appendTooltip reads it on the client.
 */
package com.zenvazo.beepsotherend.compat.jade;

import com.zenvazo.beepsotherend.block.MembrainBlock;
import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum MembrainComponentProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    INSTANCE;
    
    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        CompoundTag data = accessor.getServerData();
        
        // The key is written for every Membrain block entity, even at 0, so this line always
        // appears for one. The level comes from MembrainBlock.getLevelFromXp, and both numbers
        // fill the translation's two arguments, XP first.
        if (data.m_128441_("StoredXP")) {
            int storedXP = data.m_128451_("StoredXP");
            int level = MembrainBlock.getLevelFromXp(storedXP);
            
            tooltip.add(Component.m_237110_("jade.beepsotherend.membrain.xp", storedXP, level));
        }
    }
    
    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        if (accessor.getBlockEntity() instanceof MembrainBlockEntity membrain) {
            data.m_128405_("StoredXP", membrain.getStoredXP());
        }
    }
    
    @Override
    public ResourceLocation getUid() {
        return BeepsotherEndJadePlugin.MEMBRAIN;
    }
}
