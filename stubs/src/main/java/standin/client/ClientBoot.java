// Stand-in host: the client side in the same process: Minecraft with a client level and player, JEI and Jade plugins with recording registrations.
package standin.client;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import snownee.jade.api.*;
import snownee.jade.api.config.IPluginConfig;

public final class ClientBoot {
    public static final List<IModPlugin> jeiPlugins = new ArrayList<>();
    public static final List<IWailaPlugin> jadePlugins = new ArrayList<>();
    public static final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public static final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public static final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public static final Map<Class<? extends BlockEntity>, List<IServerDataProvider<BlockAccessor>>> dataProviders = new LinkedHashMap<>();
    public static final Map<Class<? extends Block>, List<IBlockComponentProvider>> componentProviders = new LinkedHashMap<>();
    private static final IPluginConfig CONFIG = new IPluginConfig() {};

    private ClientBoot() {}

    public record Look(BlockAccessor accessor, List<Component> lines) {}

    public static synchronized void start(MinecraftServer server, List<Class<?>> jeiPluginClasses, List<Class<?>> jadePluginClasses) {
        for (Collection<?> c : List.of(jeiPlugins, jadePlugins, categories)) c.clear();
        for (Map<?, ?> m : List.of(recipes, catalysts, dataProviders, componentProviders)) m.clear();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel(Level.f_46430_, server.m_129894_());
        mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        mc.f_91077_ = null;
        Registrations r = new Registrations();
        for (Class<?> c : jeiPluginClasses) jeiPlugins.add((IModPlugin) construct(c));
        // Only these three JEI hooks run, in the order categories, recipes, catalysts. JEI also
        // calls others, such as registerItemSubtypes, registerGuiHandlers and onRuntimeAvailable,
        // which no plugin receives here.
        for (IModPlugin p : jeiPlugins) p.registerCategories(r);
        for (IModPlugin p : jeiPlugins) p.registerRecipes(r);
        for (IModPlugin p : jeiPlugins) p.registerRecipeCatalysts(r);
        for (Class<?> c : jadePluginClasses) jadePlugins.add((IWailaPlugin) construct(c));
        for (IWailaPlugin p : jadePlugins) p.register(r);
        for (IWailaPlugin p : jadePlugins) p.registerClient(r);
    }

    public static IRecipeCategory<?> category(RecipeType<?> type) {
        return categories.stream().filter(c -> c.getRecipeType().equals(type)).findFirst().orElse(null);
    }

    public static Look lookAt(Level level, Player player, BlockPos pos) {
        BlockAccessor accessor = new BlockAccessor(level, player, pos);
        BlockEntity be = accessor.getBlockEntity();
        if (be != null)
            dataProviders.forEach((cls, ps) -> { if (cls.isInstance(be)) ps.forEach(p -> p.appendServerData(accessor.getServerData(), accessor)); });
        Block block = accessor.getBlockState().m_60734_();
        ITooltip.Lines tooltip = new ITooltip.Lines();
        componentProviders.forEach((cls, ps) -> { if (cls.isInstance(block)) ps.forEach(p -> p.appendTooltip(tooltip, accessor, CONFIG)); });
        return new Look(accessor, tooltip.lines);
    }

    private static Object construct(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot construct plugin " + c.getName(), e);
        }
    }

    private static final class Registrations implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
            IJeiHelpers, IWailaCommonRegistration, IWailaClientRegistration {
        public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }

        public IJeiHelpers getJeiHelpers() { return this; }

        public IGuiHelper getGuiHelper() { return JeiHost.GUI_HELPER; }

        public <T> void addRecipes(RecipeType<T> type, List<T> list) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(list); }

        public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
            for (RecipeType<?> t : types) catalysts.computeIfAbsent(t, k -> new ArrayList<>()).add(catalyst);
        }

        public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> cls) {
            dataProviders.computeIfAbsent(cls, k -> new ArrayList<>()).add(provider);
        }

        public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> cls) {
            componentProviders.computeIfAbsent(cls, k -> new ArrayList<>()).add(provider);
        }
    }
}
