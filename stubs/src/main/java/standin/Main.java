// Stand-in host: the start command: boots the mod, runs a few ticks, prints what loaded and exits 0.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import snownee.jade.api.IJadeProvider;
import standin.client.ClientBoot;
import standin.mixin.MixinAgent;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        Host.boot();
        MinecraftServer server = Host.server;
        // Runs exactly 20 server ticks, prints what loaded and then ends the process with
        // System.exit(0), unlike the game, whose server keeps ticking until it is stopped.
        for (int i = 0; i < 20; i++) server.tickServer();
        String ns = Host.modId;
        System.out.println("Mod " + ns + " loaded (" + Host.modInstance.getClass().getName() + ")");
        System.out.println("Registries (entries of " + ns + "):");
        for (IForgeRegistry<?> r : ForgeRegistries.all()) {
            List<String> ids = r.getKeys().stream().filter(k -> k.m_135827_().equals(ns)).map(ResourceLocation::m_135815_).toList();
            System.out.println("  " + r.getRegistryKey().m_135782_() + ": " + ids.size() + " " + ids);
        }
        for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS) {
            ResourceLocation id = ForgeRegistries.CREATIVE_MODE_TABS.getKey(tab);
            if (!id.m_135827_().equals(ns)) continue;
            List<ItemStack> items = tab.displayItems();
            System.out.println("Creative tab " + id + " \"" + tab.m_40786_().getString() + "\", icon " + ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_()) + ": " + items.size() + " entries "
                + items.stream().map(s -> String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()))).toList());
        }
        System.out.println("Server config (" + Host.serverConfigFile() + "):");
        Class<?> cfg = Class.forName(Host.modInstance.getClass().getPackageName() + ".Config$Server");
        for (Field f : cfg.getDeclaredFields())
            if (Modifier.isPublic(f.getModifiers()) && Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
                System.out.println("  " + f.getName() + " = " + f.get(null));
        List<String> mixins = MixinAgent.applied();
        System.out.println("Mixins applied: " + mixins.size() + " " + mixins);
        Collection<Recipe<?>> recipes = server.m_129894_().m_44051_();
        System.out.println("Recipes: " + recipes.size() + " " + recipes.stream().map(r -> r.m_6423_() + " (" + r.m_6671_() + ")").toList());
        Collection<Advancement> advs = server.m_129889_().m_136028_();
        System.out.println("Advancements: " + advs.size() + " " + advs.stream().map(Advancement::m_138327_).toList());
        System.out.println("JEI categories: " + ClientBoot.categories.size() + " "
            + ClientBoot.categories.stream().map(c -> c.getRecipeType() + " \"" + c.getTitle().getString() + "\"").toList());
        ClientBoot.recipes.forEach((t, l) -> System.out.println("JEI recipes " + t + ": " + l.size() + " "
            + l.stream().map(r -> r instanceof Recipe<?> rr ? rr.m_6423_().toString() : String.valueOf(r)).toList()));
        ClientBoot.catalysts.forEach((t, l) -> System.out.println("JEI catalysts " + t + ": "
            + l.stream().map(s -> String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()))).toList()));
        System.out.println("Jade server data providers: " + providers(ClientBoot.dataProviders));
        System.out.println("Jade component providers: " + providers(ClientBoot.componentProviders));
        System.exit(0);
    }

    private static String providers(Map<? extends Class<?>, ? extends List<? extends IJadeProvider>> map) {
        return map.entrySet().stream().map(e -> e.getKey().getSimpleName() + " -> "
            + e.getValue().stream().map(p -> String.valueOf(p.getUid())).collect(Collectors.joining(", "))).toList().toString();
    }
}
