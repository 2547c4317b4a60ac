// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet f_81411_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_), Set.of(LootContextParams.f_81455_));
}
