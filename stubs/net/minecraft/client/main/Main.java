// Stand-in for Minecraft 1.20.1's net.minecraft.client.main.Main, not the game: starts every mod on
// the class path as a client, the way Forge does, and prints what each one registered.
package net.minecraft.client.main;

import java.nio.file.Path;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;

public class Main {
    /** Takes --gameDir DIR, the folder whose config/ holds the mods' config files; the working folder by default. */
    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        // Only the exact pair --gameDir DIR is read; any other arguments leave the working folder,
        // where the game's launcher parses many options together.
        Path gameDir = Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "");
        for (ModLoadingContext mod : ModLoader.start(Dist.CLIENT, gameDir)) {
            System.out.println("Mod " + mod.getModId() + " registered:");
            for (Registry<?> registry : ModLoader.REGISTRIES) {
                for (ResourceLocation id : registry.keySet()) {
                    if (id.namespace().equals(mod.getModId())) {
                        String layer = registry.get(id) instanceof Block block ? " (render layer: " + ItemBlockRenderTypes.getRenderLayer(block) + ")" : "";
                        System.out.println("  " + registry.name() + " " + id + layer);
                    }
                }
            }
        }
    }
}
