// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    public static final TagKey<Block> f_144274_ = new TagKey<>(new ResourceLocation("minecraft", "dirt"));

    public static boolean contains(TagKey<Block> tag, Block block) {
        return tag == f_144274_ && Set.of(Blocks.DIRT, Blocks.GRASS_BLOCK).contains(block);
    }
}
