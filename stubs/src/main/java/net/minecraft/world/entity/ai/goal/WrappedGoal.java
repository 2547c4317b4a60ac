// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    boolean running;

    WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public Goal m_26015_() { return goal; }

    public int getPriority() { return priority; }

    boolean conflicts(WrappedGoal o) { return o != this && goal.getFlags().stream().anyMatch(o.goal.getFlags()::contains); }
}
