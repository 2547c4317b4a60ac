/*
 * Generated invoker giving mod code access to LivingEntity's setLivingEntityFlag, passing a flag
 * index and whether to set it.
 */
package com.zenvazo.beepsotherend.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {

    @Invoker("setLivingEntityFlag")
    void invokeSetLivingEntityFlag(int flag, boolean setFlag);
}
