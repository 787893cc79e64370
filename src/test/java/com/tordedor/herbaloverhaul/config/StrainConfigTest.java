/*
 * Checks that strain effect durations set in the mod's common TOML config reach the effects a
 * player gets, whether an off-hand device is used or the main-hand product is used up. Each check
 * first rewrites or removes the config file and reloads configs. It then builds a fresh level and
 * player and compares the player's effect list with the one expected effect. The tests cover
 * defaults when no file exists, values pulled into range, and a later write replacing an earlier
 * one.
 */
package com.tordedor.herbaloverhaul.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tordedor.herbaloverhaul.TestGame;
import com.tordedor.herbaloverhaul.registry.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class StrainConfigTest {
    private static final Path CONFIG = TestGame.GAME_DIR.resolve("config").resolve("herbaloverhaul-common.toml");

    /** Writes the config file (none when toml is null) and has the game read it again. */
    private static void config(String toml) throws IOException {
        // Deleting first makes a null argument mean no file at all, so the reload falls back to
        // defaults rather than to a file an earlier test left.
        Files.deleteIfExists(CONFIG);
        if (toml != null) {
            // A fresh game folder may have no config directory yet, and writeString fails when the
            // parent folder is missing.
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, toml);
        }
        ModLoader.reloadConfigs();
    }

    /** The effects a player gets from a product in the main hand and the device in the off hand. */
    private static List<MobEffectInstance> smoke(RegistryObject<Item> product, RegistryObject<Item> device, boolean fromDevice) {
        // A new level with a fixed seed keeps any random choice repeatable, and a new player
        // starts with an empty effect list, so results never carry over between calls.
        ServerLevel level = new ServerLevel(new RandomSource(5));
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(product.get()));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(device.get()));
        if (fromDevice) {
            // On the device path only the off-hand device's m_7203_ runs; the product is just held
            // in the main hand.
            device.get().m_7203_(level, player, InteractionHand.OFF_HAND);
        } else {
            product.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
            // completeUsingItem finishes the item that startUsingItem recorded, so this path
            // yields effects only if the product's m_7203_ started a use.
            player.completeUsingItem();
        }
        // MobEffectInstance is a record, so assertEquals compares effect, duration and amplifier
        // of each entry.
        return player.effects;
    }

    @Test
    void configuredDurationsReachTheEffectThroughDevicesAndProductUse() throws IOException {
        // Defaults: the bong gives 1.5 times the pipe (600 to 900), and the dab rig doubles the
        // oil duration and adds one amplifier level (1200 at 2 becomes 2400 at 3).
        config(null);
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 600, 2)), smoke(ModItems.LEMON_HAZE_DRIED_NUG, ModItems.PIPE, true));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 900, 2)), smoke(ModItems.LEMON_HAZE_DRIED_NUG, ModItems.BONG, true));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 2400, 3)), smoke(ModItems.LEMON_HAZE_OIL, ModItems.DAB_RIG, true));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 600, 2)), smoke(ModItems.LEMON_HAZE_DRIED_NUG, ModItems.PIPE, false));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 1200, 2)), smoke(ModItems.LEMON_HAZE_OIL, ModItems.DAB_RIG, false));

        // Only lemon haze nugs and blue dream oil change here; white widow keeps its default, as
        // the last check shows with 1200.
        config("[strain_effects.dried_nug_durations]\nlemon_haze_duration = 101\n[strain_effects.oil_durations]\nblue_dream_oil_duration = 333\n");
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 101, 2)), smoke(ModItems.LEMON_HAZE_DRIED_NUG, ModItems.PIPE, true));
        // 101 times 1.5 is 151.5 and the effect gets 151, so the fraction is dropped.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 151, 2)), smoke(ModItems.LEMON_HAZE_DRIED_NUG, ModItems.BONG, true));
        // Using the product ignores the off-hand device: a bong held there still gives the plain
        // 101.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 101, 2)), smoke(ModItems.LEMON_HAZE_DRIED_NUG, ModItems.BONG, false));
        // The dab rig doubles 333 to 666 and raises amplifier 1 to 2, against 333 at amplifier 1
        // when the oil itself is used.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19596_, 666, 2)), smoke(ModItems.BLUE_DREAM_OIL, ModItems.DAB_RIG, true));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19596_, 333, 1)), smoke(ModItems.BLUE_DREAM_OIL, ModItems.BONG, false));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19611_, 1200, 1)), smoke(ModItems.WHITE_WIDOW_DRIED_NUG, ModItems.PIPE, true));
    }

    @Test
    void valuesOutOfRangeAreBroughtIntoIt() throws IOException {
        config("[strain_effects.dried_nug_durations]\nblue_dream_duration = 5\n[strain_effects.oil_durations]\nwhite_widow_oil_duration = 50000\n");
        // 50000 is above the allowed range, and the dab rig result comes out as 48000 ticks.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19611_, 48000, 2)), smoke(ModItems.WHITE_WIDOW_OIL, ModItems.DAB_RIG, true));
        // 5 is below the allowed range and comes through a pipe as 20.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19596_, 20, 1)), smoke(ModItems.BLUE_DREAM_DRIED_NUG, ModItems.PIPE, true));
    }

    @Test
    void aChangedFileReadAgainHoldsItsNewValueAndTheReloadIsLogged() throws IOException {
        config("[strain_effects.dried_nug_durations]\nlemon_haze_duration = 100\n");
        // Writing twice before anything is used checks that the second reload replaces the first
        // value.
        config("[strain_effects.dried_nug_durations]\nlemon_haze_duration = 250\n");
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19598_, 250, 2)), smoke(ModItems.LEMON_HAZE_DRIED_NUG, ModItems.PIPE, true));
        // The reload must also leave this line, with the file name, in what TestGame.log()
        // returns.
        assertTrue(TestGame.log().contains("Herbal Overhaul config just got reloaded herbaloverhaul-common.toml"));
    }
}
