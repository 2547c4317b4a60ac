// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;

public class Endermite extends Monster {
    public Endermite(EntityType<? extends Endermite> type, Level level) { super(type, level); }

    @Override
    protected void registerGoals() { f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0)); }
}
