/*
 * Shows an Ender Clam's processing time in its Jade tooltip. appendServerData copies the time into
 * the shared tag on the server, and appendTooltip reads it back on the client through
 * accessor.getServerData() and prints it in seconds.
 */
package com.zenvazo.beepsotherend.compat.jade;

import com.zenvazo.beepsotherend.block.entity.EnderClamBlockEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum EnderClamComponentProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    INSTANCE;
    
    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        CompoundTag data = accessor.getServerData();
        
        // Nothing is shown unless the key is present and positive, and the key is only written
        // while the clam is processing, so an idle clam gets no line.
        if (data.m_128441_("ProcessingTime") && data.m_128451_("ProcessingTime") > 0) {
            int processingTime = data.m_128451_("ProcessingTime");
            // Converts ticks to seconds at 20 per second, printed to one decimal: 50 gives 2.5.
            float seconds = processingTime / 20.0F;
            
            tooltip.add(Component.m_237110_("jade.beepsotherend.ender_clam.processing", String.format("%.1f", seconds)));
        }
    }
    
    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        if (accessor.getBlockEntity() instanceof EnderClamBlockEntity clam) {
            if (clam.isProcessing()) {
                data.m_128405_("ProcessingTime", clam.getProcessingTime());
            }
        }
    }
    
    @Override
    public ResourceLocation getUid() {
        return BeepsotherEndJadePlugin.ENDER_CLAM;
    }
}
