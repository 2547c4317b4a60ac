// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }

    public Set<WrappedGoal> m_148105_() { return goals; }

    public void tick() {
        List<WrappedGoal> list = new ArrayList<>(goals);
        list.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal w : list)
            if (w.running && !w.m_26015_().m_8045_()) stop(w);
        for (WrappedGoal w : list) {
            // Unlike Minecraft, no running goal is ever kept as uninterruptible; any goal with a
            // lower priority number and a shared flag replaces it.
            if (w.running || list.stream().anyMatch(o -> o.running && o.conflicts(w) && o.getPriority() <= w.getPriority())) continue;
            if (!w.m_26015_().m_8036_()) continue;
            list.stream().filter(o -> o.running && o.conflicts(w)).forEach(this::stop);
            w.running = true;
            w.m_26015_().m_8056_();
        }
        for (WrappedGoal w : list) if (w.running) w.m_26015_().m_8037_();
    }

    private void stop(WrappedGoal w) {
        w.running = false;
        w.m_26015_().m_8041_();
    }
}
