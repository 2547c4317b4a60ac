/*
 * Declares and registers the KAO block set type under "beepsotherend:kao". It pairs a SoundType
 * with eight sound events used by that set's doors, trapdoors, pressure plates and buttons, and
 * ModWoodTypes builds on it.
 */
package com.zenvazo.beepsotherend.block;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ModBlockSetTypes {
    
    /**
     * The true flag lets doors of this set be opened by hand.
     */
    public static final BlockSetType KAO = BlockSetType.m_272115_(
            new BlockSetType("beepsotherend:kao", true,
                    SoundType.f_244244_,
                    SoundEvents.f_243719_,
                    SoundEvents.f_244275_,
                    SoundEvents.f_244033_,
                    SoundEvents.f_244318_,
                    SoundEvents.f_243893_,
                    SoundEvents.f_244210_,
                    SoundEvents.f_244344_,
                    SoundEvents.f_244414_));

    /**
     * The empty body exists so callers can force class loading, which runs the static
     * registration.
     */
    public static void init() {
    }
}
