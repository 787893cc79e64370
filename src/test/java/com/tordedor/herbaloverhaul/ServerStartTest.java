/*
 * Starts the mod as a dedicated server and checks that the four crop blocks are still registered
 * under their ids while client setup does not run.
 */
package com.tordedor.herbaloverhaul;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.tordedor.herbaloverhaul.registry.ModBlocks;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (see the pom), so the mod starts here as a dedicated server only. */
class ServerStartTest {
    @Test
    void dedicatedServerRegistersTheCropsButRunsNoClientSetup() throws Exception {
        // Calls ModLoader directly instead of TestGame, whose initializer would start a client in
        // this JVM.
        ModLoader.start(Dist.DEDICATED_SERVER, Files.createTempDirectory("server"));
        for (RegistryObject<Block> crop : List.of(ModBlocks.LEMON_HAZE_CROP, ModBlocks.BLUE_DREAM_CROP, ModBlocks.GIRL_SCOUT_COOKIES_CROP, ModBlocks.WHITE_WIDOW_CROP)) {
            assertSame(crop.get(), ForgeRegistries.BLOCKS.get(crop.getId()));
            // A null layer shows that no render layer was set; after a client start,
            // GameEventsTest expects one.
            assertNull(ItemBlockRenderTypes.getRenderLayer(crop.get()));
        }
    }
}
