/*
 * Declares a harmful mob effect with a fixed dark colour and no behaviour of its own.
 */
package com.zenvazo.beepsotherend.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class NightmareEffect extends MobEffect {

    public NightmareEffect() {
        super(MobEffectCategory.HARMFUL, 0x1A0A2E);
    }
}
