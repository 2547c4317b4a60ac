// Stand-in for Jade (host stand-in so the mod can build and run here).
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
    ResourceLocation getUid();
}
