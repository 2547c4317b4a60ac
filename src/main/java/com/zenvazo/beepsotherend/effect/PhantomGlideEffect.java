/*
 * Declares a neutral mob effect tinted sky blue that adds no behaviour beyond the base class.
 */
package com.zenvazo.beepsotherend.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PhantomGlideEffect extends MobEffect {

    public PhantomGlideEffect() {
        // 0x88CCFF - sky blue
        super(MobEffectCategory.NEUTRAL, 0x88CCFF);
    }
}
