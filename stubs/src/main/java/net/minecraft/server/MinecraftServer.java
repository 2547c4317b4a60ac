// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final GameRules gameRules = new GameRules();
    private final RecipeManager recipes = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final LootDataManager loot = new LootDataManager();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46430_, new ServerLevel(this, Level.f_46430_));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }

    public Iterable<ServerLevel> m_129785_() { return levels.values(); }

    public RecipeManager m_129894_() { return recipes; }

    public ServerAdvancementManager m_129889_() { return advancements; }

    public LootDataManager m_278653_() { return loot; }

    /**
     * Ticks each level and then posts only the END phase, while Forge also posts a START phase
     * before the levels tick.
     */
    public void tickServer() {
        for (ServerLevel level : levels.values()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
