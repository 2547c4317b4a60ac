/*
 * Registers the "kao" wood type on ModBlockSetTypes.KAO with its own sound types and two sound
 * events. The empty init only forces that static registration to run.
 */
package com.zenvazo.beepsotherend.block;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ModWoodTypes {
    
    public static final WoodType KAO = WoodType.m_61844_(
            new WoodType("kao", ModBlockSetTypes.KAO, 
                    SoundType.f_244244_, SoundType.f_256908_,
                    SoundEvents.f_244593_, SoundEvents.f_244579_));

    public static void init() {
    }
}
