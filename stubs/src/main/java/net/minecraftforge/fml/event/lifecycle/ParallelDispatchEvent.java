// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable job) { work.add(job); }

    public void runWork() {
        for (int i = 0; i < work.size(); i++) work.get(i).run();
    }
}
