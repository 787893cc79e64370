/*
 * Bootstraps the mod when the loader instantiates this @Mod class. The constructor attaches the
 * block, item, creative-tab and sound deferred registers to the mod event bus, registers a COMMON
 * config spec and subscribes client setup. Once setup fires on the client, ClientSetup gives each
 * of the four crop blocks the same render layer.
 */
package com.tordedor.herbaloverhaul;

import com.tordedor.herbaloverhaul.config.HerbalOverhaulConfig;
import com.tordedor.herbaloverhaul.registry.ModBlocks;
import com.tordedor.herbaloverhaul.registry.ModCreativeTabs;
import com.tordedor.herbaloverhaul.registry.ModItems;
import com.tordedor.herbaloverhaul.registry.ModSounds;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(HerbalOverhaul.MODID)
public class HerbalOverhaul {
    public static final String MODID = "herbaloverhaul";
    public static final Logger LOGGER = LogManager.getLogger();

    public HerbalOverhaul() {
        @SuppressWarnings("removal")
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each deferred register has to be attached during construction, before the registry
        // events fire. A register left unattached creates no entries, and its .get() calls, such
        // as those in ClientSetup, would then fail.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_TABS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModLoadingContext.get().registerConfig(
            ModConfig.Type.COMMON,
            HerbalOverhaulConfig.COMMON_CONFIG
        );
        modEventBus.addListener(ClientSetup::onClientSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientSetup {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the render-layer calls to the main thread, because setup handlers
            // can run in parallel with other mods. By this point registration has finished, so the
            // .get() calls resolve.
            event.enqueueWork(() -> {
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.LEMON_HAZE_CROP.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLUE_DREAM_CROP.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.GIRL_SCOUT_COOKIES_CROP.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.WHITE_WIDOW_CROP.get(), RenderType.m_110463_());
            });
        }
    }
}
