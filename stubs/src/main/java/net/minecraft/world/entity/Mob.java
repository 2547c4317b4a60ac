// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {}

    @Override
    public void tick() {
        super.tick();
        if (m_213877_() || m_9236_().m_5776_()) return;
        f_21345_.tick();
        navigation.tick();
    }

    public PathNavigation m_21573_() { return navigation; }

    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    public void m_21373_() {}

    /**
     * Gives back the group data and changes nothing, unlike Minecraft, which also adjusts the mob,
     * for example by rolling left-handedness.
     */
    public Object m_6518_(ServerLevelAccessor level, Object difficulty, MobSpawnType type, Object data, Object tag) { return data; }
}
