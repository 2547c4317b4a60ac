// Stand-in for Jade (host stand-in so the mod can build and run here).
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component line);

    class Lines implements ITooltip {
        public final List<Component> lines = new ArrayList<>();

        @Override
        public void add(Component line) { lines.add(line); }
    }
}
