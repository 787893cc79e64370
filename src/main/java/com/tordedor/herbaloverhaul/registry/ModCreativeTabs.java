/*
 * Registers one creative-mode tab through a deferred register. Its builder sets a translated
 * title, an icon supplier and a display-items callback, then builds the tab. The callback lists
 * all 25 items from ModItems, each once, grouped as main items, seeds, fresh nugs, dried nugs and
 * oils. The order of the calls is the order shown in the tab, and a new item only appears here if
 * it is added to this list.
 */
package com.tordedor.herbaloverhaul.registry;

import com.tordedor.herbaloverhaul.HerbalOverhaul;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    /**
     * Registries.f_279569_ is the registry key the tab is created in; it is the only entry in this
     * register.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, HerbalOverhaul.MODID);

    /**
     * The icon is wrapped in a supplier so that ModItems.CANNABIS_LEAF.get() runs only when the
     * icon is first needed, after item registration. Calling get() earlier would fail because the
     * item would not exist yet.
     */
    public static final RegistryObject<CreativeModeTab> HERBAL_OVERHAUL_TAB = CREATIVE_TABS.register("herbal_overhaul_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.herbaloverhaul"))
            .m_257737_(() -> new ItemStack(ModItems.CANNABIS_LEAF.get()))
            .m_257501_((parameters, output) -> {
                // Main items
                output.m_246326_(ModItems.CANNABIS_LEAF.get());
                output.m_246326_(ModItems.PIPE.get());
                output.m_246326_(ModItems.BONG.get());
                output.m_246326_(ModItems.DAB_RIG.get());
                output.m_246326_(ModItems.ROLLING_PAPER.get());
                output.m_246326_(ModItems.PAPER_FILTER.get());
                output.m_246326_(ModItems.EMPTY_JOINT.get());
                output.m_246326_(ModItems.GRINDER.get());
                output.m_246326_(ModItems.JOINT.get());

                // Seeds
                output.m_246326_(ModItems.LEMON_HAZE_SEED.get());
                // Each of these get() calls runs inside the callback, when the tab's contents are
                // built, rather than when this class loads.
                output.m_246326_(ModItems.BLUE_DREAM_SEED.get());
                output.m_246326_(ModItems.GIRL_SCOUT_COOKIES_SEED.get());
                output.m_246326_(ModItems.WHITE_WIDOW_SEED.get());

                // Fresh Nuggies
                output.m_246326_(ModItems.LEMON_HAZE_FRESH_NUG.get());
                output.m_246326_(ModItems.BLUE_DREAM_FRESH_NUG.get());
                output.m_246326_(ModItems.GIRL_SCOUT_COOKIES_FRESH_NUG.get());
                output.m_246326_(ModItems.WHITE_WIDOW_FRESH_NUG.get());

                // Dried Nuggies
                output.m_246326_(ModItems.LEMON_HAZE_DRIED_NUG.get());
                output.m_246326_(ModItems.BLUE_DREAM_DRIED_NUG.get());
                output.m_246326_(ModItems.GIRL_SCOUT_COOKIES_DRIED_NUG.get());
                output.m_246326_(ModItems.WHITE_WIDOW_DRIED_NUG.get());

                // Oils
                output.m_246326_(ModItems.LEMON_HAZE_OIL.get());
                output.m_246326_(ModItems.BLUE_DREAM_OIL.get());
                output.m_246326_(ModItems.GIRL_SCOUT_COOKIES_OIL.get());
                output.m_246326_(ModItems.WHITE_WIDOW_OIL.get());
            })
            .m_257652_());
}
