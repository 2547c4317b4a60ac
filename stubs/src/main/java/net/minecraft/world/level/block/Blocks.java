// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * AIR is a plain Block here, so its outline shape is a full cube, unlike Minecraft's air
     * block, whose shape is empty.
     */
    public static final Block AIR = reg("air", new Block(Properties.m_284310_().air()));
    public static final Block STONE = reg("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    public static final Block GRASS_BLOCK = reg("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block DIRT = reg("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block GLASS = reg("glass", new Block(Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
    public static final Block f_50093_ = reg("farmland", new Block(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_50259_ = reg("end_stone", new Block(Properties.m_284310_().m_60913_(3.0F, 9.0F)));
    public static final Block f_50443_ = reg("end_stone_bricks", new Block(Properties.m_284310_().m_60913_(3.0F, 9.0F)));
    public static final Block f_50446_ = reg("end_gateway", new Block(Properties.m_284310_().m_60910_().m_60913_(-1.0F, 3600000.0F)));
    public static final Block CHORUS_PLANT = reg("chorus_plant", new Block(Properties.m_284310_().m_60978_(0.4F).m_60955_()));
    public static final Block CHORUS_FLOWER = reg("chorus_flower", new ChorusFlowerBlock(Properties.m_284310_().m_60978_(0.4F).m_60955_().m_60977_()));

    private static Block reg(String id, Block block) {
        ForgeRegistries.BLOCKS.register(id, block);
        return block;
    }
}
