// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, RecipeManager recipes) {
        super(dimension, true, recipes, new GameRules());
    }

    /** The server's clock, as its time packets set it. */
    public void setGameTime(long time) { gameTime = time; }
}
