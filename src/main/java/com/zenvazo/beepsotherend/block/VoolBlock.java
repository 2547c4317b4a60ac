/*
 * Plain block with fixed properties built from a map colour: strength 0.8, sound f_56745_ and
 * m_278183_.
 */
package com.zenvazo.beepsotherend.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class VoolBlock extends Block {
    public VoolBlock(MapColor mapColor) {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(mapColor)
                .m_60978_(0.8f)
                .m_60918_(SoundType.f_56745_)
                .m_278183_()
        );
    }

    /**
     * Lets callers supply their own properties instead of the preset ones.
     */
    public VoolBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
