/*
 * Generated invoker that lets mod code call Entity's setSharedFlag with a flag index and value.
 */
package com.zenvazo.beepsotherend.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Entity.class)
public interface EntityAccessor {

    @Invoker("setSharedFlag")
    void invokeSetSharedFlag(int flag, boolean setFlag);
}
