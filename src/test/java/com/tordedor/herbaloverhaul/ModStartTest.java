/*
 * Checks the mod's start from the outside. After TestGame has started it, each registry must hold
 * exactly the expected entries under the mod's namespace, in the expected order, and the log must
 * show that the common config was loaded.
 */
package com.tordedor.herbaloverhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void startRegistersEveryEntryUnderItsIdAndLoadsTheConfig() throws Exception {
        // Does no harm if another test has already started the game, because the start runs once
        // per JVM; this call only makes sure it has happened.
        TestGame.start();
        assertEquals(List.of("lemon_haze_crop", "blue_dream_crop", "girl_scout_cookies_crop", "white_widow_crop"), ids(ForgeRegistries.BLOCKS));
        assertEquals(List.of(
                "lemon_haze_seed", "lemon_haze_fresh_nug", "lemon_haze_dried_nug", "lemon_haze_oil",
                "blue_dream_seed", "blue_dream_fresh_nug", "blue_dream_dried_nug", "blue_dream_oil",
                "girl_scout_cookies_seed", "girl_scout_cookies_fresh_nug", "girl_scout_cookies_dried_nug", "girl_scout_cookies_oil",
                "white_widow_seed", "white_widow_fresh_nug", "white_widow_dried_nug", "white_widow_oil",
                "pipe", "bong", "dab_rig", "cannabis_leaf", "rolling_paper", "paper_filter", "empty_joint", "grinder", "joint"),
                ids(ForgeRegistries.ITEMS));
        assertEquals(List.of("cough", "bong_rip"), ids(ForgeRegistries.SOUND_EVENTS));
        assertEquals(List.of("herbal_overhaul_tab"), ids(Registries.f_279569_));
        assertTrue(TestGame.log().contains("Loaded Herbal Overhaul config file herbaloverhaul-common.toml"));
    }

    /**
     * Keeps only the keys in the mod's namespace whose entry is present and returns their paths in
     * keySet order. The list comparisons above therefore also fix that order.
     */
    private static List<String> ids(Registry<?> registry) {
        return registry.keySet().stream()
                .filter(id -> id.namespace().equals(HerbalOverhaul.MODID) && registry.get(id) != null)
                .map(ResourceLocation::path)
                .collect(Collectors.toList());
    }
}
