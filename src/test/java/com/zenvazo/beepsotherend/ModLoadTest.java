// The mod loads (registries, setups, mixins), its creative tab, the server config file.
package com.zenvazo.beepsotherend;

import static com.zenvazo.beepsotherend.Beepsotherend.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zenvazo.beepsotherend.advancement.ModTriggers;
import com.zenvazo.beepsotherend.block.InfestedEndStoneBlock;
import com.zenvazo.beepsotherend.client.GatewayCompassPropertyFunction;
import com.zenvazo.beepsotherend.client.renderer.EnderClamRenderer;
import com.zenvazo.beepsotherend.client.renderer.MembrainRenderer;
import com.zenvazo.beepsotherend.recipe.ModRecipes;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.mixin.MixinAgent;

/**
 * Each test calls TestHost.server() first. The host boots once per JVM, so all three tests share
 * one server, one set of registries and one config.
 */
class ModLoadTest {
    /**
     * Builds a key in the MODID namespace, so every registry lookup and every expected tab key
     * below share that namespace.
     */
    static ResourceLocation id(String path) { return new ResourceLocation(MODID, path); }

    @Test
    void modLoads() {
        TestHost.server();
        // assertSame rather than assertEquals: the registry must hold the very object the mod's
        // holder returns, not just an equal one.
        assertSame(MEMBRAIN.get(), ForgeRegistries.BLOCKS.getValue(id("membrain")));
        assertSame(MEMBRAIN_ITEM.get(), ForgeRegistries.ITEMS.getValue(id("membrain")));
        assertSame(MEMBRAIN_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("membrain")));
        assertSame(NIGHTMARE.get(), ForgeRegistries.MOB_EFFECTS.getValue(id("nightmare")));
        assertSame(END_GATEWAY_POI.get(), ForgeRegistries.POI_TYPES.getValue(id("end_gateway")));
        assertSame(ModRecipes.ENDER_CLAM_TYPE.get(), ForgeRegistries.RECIPE_TYPES.getValue(id("ender_clam")));
        assertSame(ModRecipes.MEMBRAIN_TYPE.get(), ForgeRegistries.RECIPE_TYPES.getValue(id("membrain")));
        assertSame(ModRecipes.ENDER_CLAM_SERIALIZER.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("ender_clam")));
        assertSame(ModRecipes.MEMBRAIN_SERIALIZER.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("membrain")));
        // Counts the keys whose m_135827_ equals MODID in each of the eight registries, in the
        // listed order. The counts are exact, so adding or dropping any one registration breaks
        // this line until its number changes. For example, ITEMS, the second registry, must hold
        // 65 such keys against 64 in BLOCKS.
        assertEquals(List.of(64L, 65L, 2L, 3L, 1L, 2L, 2L, 1L), Stream.<IForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.MOB_EFFECTS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.POI_TYPES, ForgeRegistries.RECIPE_TYPES,
            ForgeRegistries.RECIPE_SERIALIZERS, ForgeRegistries.CREATIVE_MODE_TABS)
            .map(r -> r.getKeys().stream().filter(k -> k.m_135827_().equals(MODID)).count()).toList());
        // Each of the two vanilla blocks must map, through getInfestedBlock, to its own infested
        // variant from the mod.
        assertSame(INFESTED_END_STONE.get(), InfestedEndStoneBlock.getInfestedBlock(Blocks.f_50259_));
        assertSame(INFESTED_END_STONE_BRICKS.get(), InfestedEndStoneBlock.getInfestedBlock(Blocks.f_50443_));
        // The trigger is looked up by id, so it must be registered under break_membrain and be the
        // same instance ModTriggers holds.
        assertSame(ModTriggers.BREAK_MEMBRAIN, CriteriaTriggers.get(id("break_membrain")));
        // These lines check client hookups: a renderer class for each of the two block entity
        // types, and an angle item property on the gateway compass.
        assertInstanceOf(MembrainRenderer.class, BlockEntityRenderers.create(MEMBRAIN_BLOCK_ENTITY.get()));
        assertInstanceOf(EnderClamRenderer.class, BlockEntityRenderers.create(ENDER_CLAM_BLOCK_ENTITY.get()));
        assertInstanceOf(GatewayCompassPropertyFunction.class, ItemProperties.m_117829_(GATEWAY_COMPASS.get(), id("angle")));
        // The applied mixin names are sorted before comparing, so application order does not
        // matter. The set must still be exactly these five under the mixin package.
        assertEquals(Stream.of("ChorusFlowerBlockMixin", "EndermiteMixin", "EntityAccessor", "ExperienceOrbMixin", "LivingEntityAccessor")
            .map(n -> "com.zenvazo.beepsotherend.mixin." + n).toList(), MixinAgent.applied().stream().sorted().toList());
    }

    @Test
    void creativeTab() {
        TestHost.server();
        CreativeModeTab tab = BEEPS_TAB.get();
        assertSame(tab, ForgeRegistries.CREATIVE_MODE_TABS.getValue(id("beeps_tab")));
        // The expected display order, built in groups. The final comparison is between ordered
        // lists, so moving an entry within the tab fails the test.
        List<String> want = new ArrayList<>(List.of("membrane_bubble", "membrane", "enlyum", "infested_end_stone",
            "infested_end_stone_bricks", "phantom_glass", "polished_purpur", "polished_purpur_stairs", "polished_purpur_slab",
            "purpur_tiles", "purpur_tiles_stairs", "purpur_tiles_slab", "purpur_jar"));
        // Sixteen colour names, used as they stand. All sixteen vool blocks come before all
        // sixteen carpets, and each group follows this order.
        String[] colors = "while orenga magmata lit_blu yollew liem pikn grey lit_grey cya purpur blu brawn geern rad bleek".split(" ");
        for (String c : colors) want.add(c + "_vool");
        for (String c : colors) want.add(c + "_vool_carpet");
        want.addAll(List.of("kao_log", "kao_wood", "stripped_kao_log", "stripped_kao_wood", "kao_planks", "kao_stairs", "kao_slab",
            "kao_fence", "kao_fence_gate", "kao_door", "kao_trapdoor", "kao_pressure_plate", "kao_button", "kao_leaves", "kao_sapling",
            "dream_catcher", "ender_clam", "membrain", "gateway_compass"));
        // 64 entries in all (13 + 16 + 16 + 19). Display stacks are turned into registry keys, so
        // a mismatch shows which item is out of place.
        assertEquals(want.stream().map(p -> id(p).toString()).toList(),
            tab.displayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString()).toList());
        // The tab icon must be the membrane bubble item itself, and the title must resolve to
        // exactly this text.
        assertSame(MEMBRANE_BUBBLE_ITEM.get(), tab.m_40787_().m_41720_());
        assertEquals("Beep's Other End", tab.m_40786_().getString());
    }

    @Test
    void serverConfigFile() throws Exception {
        TestHost.server();
        Path file = Host.serverConfigFile();
        // The current file is kept so the finally block can put it back, because other tests read
        // Config.Server on the same shared server.
        String saved = Files.readString(file);
        try {
            // Writes two values the test expects to be altered on load (999 for range, 5 for
            // cooldown) and two it expects to be kept as written (500 and 3.5).
            Files.writeString(file, "dreamCatcherRange = 999\nmembrainCapacity = 500\nmembraneBubbleLaunchVelocity = 3.5\nmembraneBubbleCooldown = 5\n");
            Host.reloadServerConfig();
            // Reading back 80 instead of 999, and 60 instead of 5 below, shows these two values
            // are not taken as written.
            assertEquals(80, Config.Server.dreamCatcherRange);
            assertEquals(500, Config.Server.membrainCapacity);
            assertEquals(3.5, Config.Server.membraneBubbleLaunchVelocity);
            assertEquals(60, Config.Server.membraneBubbleCooldown);
        } finally {
            Files.writeString(file, saved);
            Host.reloadServerConfig();
        }
        // After the second reload the restored file must give 8670 and 2.0 again, so a reload that
        // ignored the file would fail here.
        assertEquals(8670, Config.Server.membrainCapacity);
        assertEquals(2.0, Config.Server.membraneBubbleLaunchVelocity);
    }
}
