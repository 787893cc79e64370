/*
 * Sets up a deferred register for all 25 items. Each of the four strains gets four items. The seed
 * is an ItemNameBlockItem bound to that strain's crop block from ModBlocks, and the fresh nug is a
 * plain Item. The dried nug and oil are built from a MobEffects entry, an int, a duration in ticks
 * and the strain key. The oil always uses the same effect and int as its nug, with twice the
 * duration. The rest are tools and crafting parts. The four tool items share
 * SINGLE_ITEM_PROPERTIES and every other item shares DEFAULT_PROPERTIES.
 */
package com.tordedor.herbaloverhaul.registry;

import com.tordedor.herbaloverhaul.HerbalOverhaul;
import com.tordedor.herbaloverhaul.common.item.BongItem;
import com.tordedor.herbaloverhaul.common.item.DabRigItem;
import com.tordedor.herbaloverhaul.common.item.DriedNugItem;
import com.tordedor.herbaloverhaul.common.item.GrinderItem;
import com.tordedor.herbaloverhaul.common.item.JointItem;
import com.tordedor.herbaloverhaul.common.item.OilItem;
import com.tordedor.herbaloverhaul.common.item.PipeItem;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, HerbalOverhaul.MODID);

    /**
     * One Properties instance is shared by every item built with it, rather than a new one per
     * item.
     */
    public static final Item.Properties DEFAULT_PROPERTIES = new Item.Properties();
    /**
     * Used only by PIPE, BONG, DAB_RIG and GRINDER, built with m_41487_(1).
     */
    public static final Item.Properties SINGLE_ITEM_PROPERTIES = new Item.Properties().m_41487_(1);

    // Strain seeds, nugs and oils
    public static final RegistryObject<Item> LEMON_HAZE_SEED = ITEMS.register("lemon_haze_seed", () -> new ItemNameBlockItem(ModBlocks.LEMON_HAZE_CROP.get(), DEFAULT_PROPERTIES));
    public static final RegistryObject<Item> LEMON_HAZE_FRESH_NUG = ITEMS.register("lemon_haze_fresh_nug", () -> new Item(DEFAULT_PROPERTIES));
    /**
     * Durations here are literal ticks, separate from the IntValues in HerbalOverhaulConfig. Here
     * 1200 ticks is 60 s and the oil's 2400 ticks is 120 s. The last argument matches the registry
     * name prefix.
     */
    public static final RegistryObject<Item> LEMON_HAZE_DRIED_NUG = ITEMS.register("lemon_haze_dried_nug", () -> new DriedNugItem(DEFAULT_PROPERTIES, MobEffects.f_19598_, 2, 1200, "lemon_haze"));
    public static final RegistryObject<Item> LEMON_HAZE_OIL = ITEMS.register("lemon_haze_oil", () -> new OilItem(DEFAULT_PROPERTIES, MobEffects.f_19598_, 2, 2400, "lemon_haze"));

    public static final RegistryObject<Item> BLUE_DREAM_SEED = ITEMS.register("blue_dream_seed", () -> new ItemNameBlockItem(ModBlocks.BLUE_DREAM_CROP.get(), DEFAULT_PROPERTIES));
    public static final RegistryObject<Item> BLUE_DREAM_FRESH_NUG = ITEMS.register("blue_dream_fresh_nug", () -> new Item(DEFAULT_PROPERTIES));
    /**
     * Blue Dream uses 400 ticks (20 s) for the nug and 800 (40 s) for the oil, with int argument
     * 1.
     */
    public static final RegistryObject<Item> BLUE_DREAM_DRIED_NUG = ITEMS.register("blue_dream_dried_nug", () -> new DriedNugItem(DEFAULT_PROPERTIES, MobEffects.f_19596_, 1, 400, "blue_dream"));
    public static final RegistryObject<Item> BLUE_DREAM_OIL = ITEMS.register("blue_dream_oil", () -> new OilItem(DEFAULT_PROPERTIES, MobEffects.f_19596_, 1, 800, "blue_dream"));

    public static final RegistryObject<Item> GIRL_SCOUT_COOKIES_SEED = ITEMS.register("girl_scout_cookies_seed", () -> new ItemNameBlockItem(ModBlocks.GIRL_SCOUT_COOKIES_CROP.get(), DEFAULT_PROPERTIES));
    public static final RegistryObject<Item> GIRL_SCOUT_COOKIES_FRESH_NUG = ITEMS.register("girl_scout_cookies_fresh_nug", () -> new Item(DEFAULT_PROPERTIES));
    /**
     * Girl Scout Cookies uses 200 ticks (10 s) for the nug and 400 (20 s) for the oil.
     */
    public static final RegistryObject<Item> GIRL_SCOUT_COOKIES_DRIED_NUG = ITEMS.register("girl_scout_cookies_dried_nug", () -> new DriedNugItem(DEFAULT_PROPERTIES, MobEffects.f_19605_, 2, 200, "girl_scout_cookies"));
    public static final RegistryObject<Item> GIRL_SCOUT_COOKIES_OIL = ITEMS.register("girl_scout_cookies_oil", () -> new OilItem(DEFAULT_PROPERTIES, MobEffects.f_19605_, 2, 400, "girl_scout_cookies"));

    public static final RegistryObject<Item> WHITE_WIDOW_SEED = ITEMS.register("white_widow_seed", () -> new ItemNameBlockItem(ModBlocks.WHITE_WIDOW_CROP.get(), DEFAULT_PROPERTIES));
    public static final RegistryObject<Item> WHITE_WIDOW_FRESH_NUG = ITEMS.register("white_widow_fresh_nug", () -> new Item(DEFAULT_PROPERTIES));
    /**
     * White Widow shares Lemon Haze's 1200 and 2400 ticks, but uses a different effect and int
     * argument 1.
     */
    public static final RegistryObject<Item> WHITE_WIDOW_DRIED_NUG = ITEMS.register("white_widow_dried_nug", () -> new DriedNugItem(DEFAULT_PROPERTIES, MobEffects.f_19611_, 1, 1200, "white_widow"));
    public static final RegistryObject<Item> WHITE_WIDOW_OIL = ITEMS.register("white_widow_oil", () -> new OilItem(DEFAULT_PROPERTIES, MobEffects.f_19611_, 1, 2400, "white_widow"));

    // Items
    public static final RegistryObject<Item> PIPE = ITEMS.register("pipe", () -> new PipeItem(SINGLE_ITEM_PROPERTIES));
    public static final RegistryObject<Item> BONG = ITEMS.register("bong", () -> new BongItem(SINGLE_ITEM_PROPERTIES));
    public static final RegistryObject<Item> DAB_RIG = ITEMS.register("dab_rig", () -> new DabRigItem(SINGLE_ITEM_PROPERTIES));

    public static final RegistryObject<Item> CANNABIS_LEAF = ITEMS.register("cannabis_leaf", () -> new Item(DEFAULT_PROPERTIES));

    public static final RegistryObject<Item> ROLLING_PAPER = ITEMS.register("rolling_paper", () -> new Item(DEFAULT_PROPERTIES));
    public static final RegistryObject<Item> PAPER_FILTER = ITEMS.register("paper_filter", () -> new Item(DEFAULT_PROPERTIES));
    public static final RegistryObject<Item> EMPTY_JOINT = ITEMS.register("empty_joint", () -> new Item(DEFAULT_PROPERTIES));
    public static final RegistryObject<Item> GRINDER = ITEMS.register("grinder", () -> new GrinderItem(SINGLE_ITEM_PROPERTIES));

    /**
     * Unlike the other usable items, JOINT uses DEFAULT_PROPERTIES rather than
     * SINGLE_ITEM_PROPERTIES.
     */
    public static final RegistryObject<Item> JOINT = ITEMS.register("joint", () -> new JointItem(DEFAULT_PROPERTIES));
}
