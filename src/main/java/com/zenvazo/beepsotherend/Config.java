/*
 * Declares Forge config specs for a server side and a client side and copies the server values
 * into plain static fields when Forge loads a config. onLoad picks which load runs by comparing
 * the loaded config's spec by identity against each SPEC. The static fields keep Java's default of
 * zero until that event fires, so callers must not read them earlier. The client spec defines no
 * entries.
 */
package com.zenvazo.beepsotherend;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "beepsotherend", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    public static class Server {
        private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        
        /**
         * Each define call adds an entry to the shared builder; a stored value outside the given
         * minimum and maximum is not accepted by the spec, so the range here is 1 to 256 blocks.
         */
        private static final ForgeConfigSpec.IntValue DREAM_CATCHER_RANGE = BUILDER
            .comment("Block radius within which the Dream Catcher prevents phantom spawns")
            .defineInRange("dreamCatcherRange", 80, 1, 256);
        
        private static final ForgeConfigSpec.IntValue MEMBRAIN_CAPACITY = BUILDER
            .comment("Maximum XP that can be stored in a Membrain block (8670 = 60 levels)")
            .defineInRange("membrainCapacity", 8670, 100, 100000);
        
        private static final ForgeConfigSpec.DoubleValue MEMBRANE_BUBBLE_LAUNCH_VELOCITY = BUILDER
            .comment("Upward launch velocity of Membrane Bubble (2.0 launches roughly 40 blocks high)")
            .defineInRange("membraneBubbleLaunchVelocity", 2.0, 0.5, 5.0);
        
        private static final ForgeConfigSpec.IntValue MEMBRANE_BUBBLE_COOLDOWN = BUILDER
            .comment("Ticks before a Membrane Bubble can launch again (60 = 3 seconds)")
            .defineInRange("membraneBubbleCooldown", 60, 20, 200);
        

        
        /**
         * Built after all define calls, so the spec contains every entry defined above it on this
         * builder.
         */
        public static final ForgeConfigSpec SPEC = BUILDER.build();
        
        /**
         * Cached copies that other code reads; they hold zero until load runs and are refreshed on
         * each later load event.
         */
        public static int dreamCatcherRange;
        public static int membrainCapacity;
        public static double membraneBubbleLaunchVelocity;
        public static int membraneBubbleCooldown;
        

        
        static void load() {
            dreamCatcherRange = DREAM_CATCHER_RANGE.get();
            membrainCapacity = MEMBRAIN_CAPACITY.get();
            membraneBubbleLaunchVelocity = MEMBRANE_BUBBLE_LAUNCH_VELOCITY.get();
            membraneBubbleCooldown = MEMBRANE_BUBBLE_COOLDOWN.get();
        }
    }

    public static class Client {
        private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        
        public static final ForgeConfigSpec SPEC = BUILDER.build();
        
        static void load() {
        }
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Reference comparison is enough because each SPEC is a single static instance; a config
        // with any other spec is ignored.
        if (event.getConfig().getSpec() == Server.SPEC) {
            Server.load();
        } else if (event.getConfig().getSpec() == Client.SPEC) {
            Client.load();
        }
    }
}
