/*
 * Defines a Forge config spec that holds effect durations in ticks for four strains, one set for
 * dried nugs and one for oils, under nested sections. The static initializer builds the spec once,
 * when the class first loads. It returns the value holder and the finished spec as a pair, and
 * keeps both as constants. Two listeners on the mod event bus log the config file name when it
 * loads and when it reloads.
 */
package com.tordedor.herbaloverhaul.config;

import com.tordedor.herbaloverhaul.HerbalOverhaul;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = HerbalOverhaul.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class HerbalOverhaulConfig {

    /**
     * Each IntValue is a handle into the spec rather than a number, so callers must read the
     * current value from it each time; a file edit that triggers a reload is then seen without
     * restarting.
     */
    public static class StrainDurationConfig {
        // Dried Nug Durations
        public final ForgeConfigSpec.IntValue lemonHazeDuration;
        public final ForgeConfigSpec.IntValue blueDreamDuration;
        public final ForgeConfigSpec.IntValue girlScoutCookiesDuration;
        public final ForgeConfigSpec.IntValue whiteWidowDuration;

        // Oil Durations
        public final ForgeConfigSpec.IntValue lemonHazeOilDuration;
        public final ForgeConfigSpec.IntValue blueDreamOilDuration;
        public final ForgeConfigSpec.IntValue girlScoutCookiesOilDuration;
        public final ForgeConfigSpec.IntValue whiteWidowOilDuration;

        /**
         * Each push opens a nested section and must be matched by a pop, so lemon_haze_duration
         * ends up at strain_effects.dried_nug_durations.lemon_haze_duration. Each comment() call
         * attaches to the push or define that follows it.
         */
        public StrainDurationConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("Herbal Overhaul Strain Effect Configuration")
                    .push("strain_effects");

            // Dried Nug Durations
            builder.comment("Dried Nug Effect Durations (in ticks, 20 ticks = 1 second)")
                    .push("dried_nug_durations");

            // The limits 20..12000 ticks allow 1 second up to 10 minutes (12000 / 20 = 600 s).
            lemonHazeDuration = builder.comment("Duration of Lemon Haze effect in ticks (20 ticks = 1 second)")
                    .defineInRange("lemon_haze_duration", 600, 20, 12000); // 30 seconds default

            blueDreamDuration = builder.comment("Duration of Blue Dream effect in ticks (20 ticks = 1 second)")
                    .defineInRange("blue_dream_duration", 300, 20, 12000); // 15 seconds default

            girlScoutCookiesDuration = builder.comment("Duration of Girl Scout Cookies effect in ticks (20 ticks = 1 second)")
                    .defineInRange("girl_scout_cookies_duration", 80, 20, 12000); // 4 seconds default

            whiteWidowDuration = builder.comment("Duration of White Widow effect in ticks (20 ticks = 1 second)")
                    .defineInRange("white_widow_duration", 1200, 20, 12000); // 60 seconds default

            // Closing this section before pushing oil_durations keeps the two sections as
            // siblings; without it the oil keys would nest inside dried_nug_durations.
            builder.pop(); // dried_nug_durations

            // Oil Durations
            builder.comment("Oil Effect Durations (in ticks, 20 ticks = 1 second)")
                    .push("oil_durations");

            // Oil limits go up to 24000 ticks (20 minutes), twice the nug cap. Each oil default is
            // twice its nug default, e.g. 600 becomes 1200 for Lemon Haze.
            lemonHazeOilDuration = builder.comment("Duration of Lemon Haze Oil effect in ticks (20 ticks = 1 second)")
                    .defineInRange("lemon_haze_oil_duration", 1200, 20, 24000); // 60 seconds default

            blueDreamOilDuration = builder.comment("Duration of Blue Dream Oil effect in ticks (20 ticks = 1 second)")
                    .defineInRange("blue_dream_oil_duration", 600, 20, 24000); // 30 seconds default

            girlScoutCookiesOilDuration = builder.comment("Duration of Girl Scout Cookies Oil effect in ticks (20 ticks = 1 second)")
                    .defineInRange("girl_scout_cookies_oil_duration", 160, 20, 24000); // 8 seconds default

            whiteWidowOilDuration = builder.comment("Duration of White Widow Oil effect in ticks (20 ticks = 1 second)")
                    .defineInRange("white_widow_oil_duration", 2400, 20, 24000); // 120 seconds default

            builder.pop(); // oil_durations

            // This pop closes the outer section, leaving the builder at the root before configure
            // builds the spec.
            builder.pop(); // strain_effects
        }
    }

    public static final ForgeConfigSpec COMMON_CONFIG;
    public static final StrainDurationConfig STRAIN_DURATION_CONFIG;

    static {
        // configure passes a fresh builder to the StrainDurationConfig constructor, which fills
        // the IntValue fields, then builds the spec from the same builder. As a result both halves
        // of the pair describe the same keys.
        final Pair<StrainDurationConfig, ForgeConfigSpec> specPair =
                new ForgeConfigSpec.Builder().configure(StrainDurationConfig::new);
        COMMON_CONFIG = specPair.getRight();
        STRAIN_DURATION_CONFIG = specPair.getLeft();
    }

    /**
     * Only logs the loaded file's name; the durations are read through the IntValue handles, not
     * copied here.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading configEvent) {
        // Config loaded
        HerbalOverhaul.LOGGER.info("Loaded Herbal Overhaul config file {}", configEvent.getConfig().getFileName());
    }

    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading configEvent) {
        // Config reloaded
        HerbalOverhaul.LOGGER.info("Herbal Overhaul config just got reloaded {}", configEvent.getConfig().getFileName());
    }
}
