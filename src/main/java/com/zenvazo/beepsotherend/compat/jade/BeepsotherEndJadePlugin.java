/*
 * Hooks the mod's two blocks into Jade tooltips in two stages. On the common side, each provider
 * enum is tied to its block entity class so it can fill server data. On the client, the same enum
 * instance is tied to the block class so it can turn that data into tooltip lines.
 */
package com.zenvazo.beepsotherend.compat.jade;

import com.zenvazo.beepsotherend.block.EnderClamBlock;
import com.zenvazo.beepsotherend.block.MembrainBlock;
import com.zenvazo.beepsotherend.block.entity.EnderClamBlockEntity;
import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;

import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class BeepsotherEndJadePlugin implements IWailaPlugin {
    
    /**
     * Returned by the providers' getUid, so each provider is identified by one of these two ids.
     */
    public static final ResourceLocation MEMBRAIN = new ResourceLocation("beepsotherend", "membrain");
    public static final ResourceLocation ENDER_CLAM = new ResourceLocation("beepsotherend", "ender_clam");
    
    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(MembrainComponentProvider.INSTANCE, MembrainBlockEntity.class);
        registration.registerBlockDataProvider(EnderClamComponentProvider.INSTANCE, EnderClamBlockEntity.class);
    }
    
    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(MembrainComponentProvider.INSTANCE, MembrainBlock.class);
        registration.registerBlockComponent(EnderClamComponentProvider.INSTANCE, EnderClamBlock.class);
    }
}
