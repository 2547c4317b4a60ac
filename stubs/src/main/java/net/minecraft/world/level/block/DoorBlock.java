// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DoorBlock extends Block {
    public DoorBlock(Properties properties, BlockSetType type) { super(properties); }
}
