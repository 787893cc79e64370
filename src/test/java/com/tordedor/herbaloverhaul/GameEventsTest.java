/*
 * Checks what the mod's event listeners leave behind once TestGame has started the game in this
 * JVM. Each test posts a Forge event on MinecraftForge.EVENT_BUS, or reads a registry, and then
 * inspects the result. The trades() helper builds five per-level lists that each hold only
 * VANILLA, so anything a listener appends shows up after the post. Every test shares the one
 * started game and its log file, so the tests need no order among themselves.
 */
package com.tordedor.herbaloverhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tordedor.herbaloverhaul.registry.ModBlocks;
import com.tordedor.herbaloverhaul.registry.ModCreativeTabs;
import com.tordedor.herbaloverhaul.registry.ModItems;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GameEventsTest {
    /** A trade the game already has at every level. */
    private static final VillagerTrades.ItemListing VANILLA = (trader, random) -> null;

    @BeforeAll
    static void start() {
        // Has to run before any event is posted; otherwise the mod's listeners would not yet be on
        // the bus and every list would stay untouched.
        TestGame.start();
    }

    /** The trade lists for levels 1 to 5 after the game posted them for this profession. */
    private static Int2ObjectMap<List<VillagerTrades.ItemListing>> trades(VillagerProfession profession) {
        // Each level gets a mutable ArrayList, because listeners append to these lists in place
        // and a bare List.of would throw on add. The caller gets the same map back after the post.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        for (int level = 1; level <= 5; level++) {
            trades.put(level, new ArrayList<>(List.of(VANILLA)));
        }
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
        return trades;
    }

    @Test
    void farmerBuysNineDriedNugsForAnEmeraldAndSellsAnOilForEightAtLevelOne() {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = trades(VillagerProfession.f_35590_);
        List<VillagerTrades.ItemListing> level1 = trades.get(1);
        // Nine entries at level 1: VANILLA at index 0, the four dried-nug offers at 1 to 4 and the
        // four oil offers at 5 to 8, both in the strain order of the nugs and oils lists.
        assertEquals(9, level1.size());
        assertSame(VANILLA, level1.get(0));
        Entity trader = new Entity(new ServerLevel(new RandomSource(1)), 1.62);
        List<RegistryObject<Item>> nugs = List.of(ModItems.LEMON_HAZE_DRIED_NUG, ModItems.BLUE_DREAM_DRIED_NUG, ModItems.GIRL_SCOUT_COOKIES_DRIED_NUG, ModItems.WHITE_WIDOW_DRIED_NUG);
        List<RegistryObject<Item>> oils = List.of(ModItems.LEMON_HAZE_OIL, ModItems.BLUE_DREAM_OIL, ModItems.GIRL_SCOUT_COOKIES_OIL, ModItems.WHITE_WIDOW_OIL);
        for (int i = 0; i < 4; i++) {
            // Each offer is built with a fresh RandomSource(1), so a listing that draws randomness
            // gives the same offer on every run.
            MerchantOffer sell = level1.get(1 + i).m_213663_(trader, new RandomSource(1));
            assertStack(nugs.get(i).get(), 9, sell.getCostA());
            assertStack(Items.f_42616_, 1, sell.getResult());
            // Boxing puts two Integers and a Float in each list, so one assertion compares 16
            // uses, 2 xp and the 0.05 multiplier; it holds only if getPriceMultiplier boxes to a
            // Float.
            assertEquals(List.of(16, 2, 0.05f), List.of(sell.getMaxUses(), sell.getXp(), sell.getPriceMultiplier()));
            MerchantOffer buy = level1.get(5 + i).m_213663_(trader, new RandomSource(1));
            assertStack(Items.f_42616_, 8, buy.getCostA());
            assertStack(oils.get(i).get(), 1, buy.getResult());
            assertEquals(List.of(12, 5, 0.05f), List.of(buy.getMaxUses(), buy.getXp(), buy.getPriceMultiplier()));
        }
        for (int level = 2; level <= 5; level++) {
            assertEquals(List.of(VANILLA), trades.get(level));
        }
    }

    @Test
    void otherProfessionsKeepTheirTrades() {
        // A profession made from a bare name is not VillagerProfession.f_35590_, so the listener
        // has to check which profession posted the event before it adds trades.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = trades(new VillagerProfession("librarian"));
        for (int level = 1; level <= 5; level++) {
            assertEquals(List.of(VANILLA), trades.get(level));
        }
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertSame(item, stack.m_41720_());
        assertEquals(count, stack.getCount());
    }

    @Test
    void zombieLootGainsAOneIn120SeedPoolPerStrain() throws Exception {
        LootTable table = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("minecraft", "entities/zombie"), table));
        List<RegistryObject<Item>> seeds = List.of(ModItems.LEMON_HAZE_SEED, ModItems.BLUE_DREAM_SEED, ModItems.GIRL_SCOUT_COOKIES_SEED, ModItems.WHITE_WIDOW_SEED);
        assertEquals(4, table.getPools().size());
        for (int i = 0; i < 4; i++) {
            LootPool pool = table.getPools().get(i);
            assertEquals(new ConstantValue(1), pool.getRolls());
            assertEquals(1, pool.getEntries().size());
            assertSame(seeds.get(i).get(), pool.getEntries().get(0).getItem());
            assertEquals(List.of(new SetItemCountFunction(new ConstantValue(1))), pool.getEntries().get(0).getFunctions());
            // Each of the four pools rolls on its own with chance 1/120, about 0.0083. A zombie
            // therefore drops at least one seed with chance 1 - (119/120)^4, about 3.3%, and can
            // drop several.
            assertEquals(List.of(new LootItemRandomChanceCondition(1 / 120f)), pool.getConditions());
        }
        // The log holds everything logged in this JVM, so this only shows that the message
        // appeared at some point, not that this post wrote it.
        assertTrue(TestGame.log().contains("Added strain seed drops to zombie loot table"));

        LootTable other = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("minecraft", "entities/skeleton"), other));
        assertEquals(List.of(), other.getPools());
    }

    @Test
    void creativeTabListsEveryItemInTheCodesOrderUnderItsTitleAndIcon() {
        CreativeModeTab tab = ModCreativeTabs.HERBAL_OVERHAUL_TAB.get();
        assertSame(tab, Registries.f_279569_.get(new ResourceLocation("herbaloverhaul", "herbal_overhaul_tab")));
        assertEquals("Herbal Overhaul", tab.getDisplayName().getString());
        assertSame(ModItems.CANNABIS_LEAF.get(), tab.getIconItem().m_41720_());
        // The tab order differs from the registration order that ModStartTest checks: the leaf and
        // the tools come first, then seeds, fresh nugs, dried nugs and oils, each in strain order.
        List<RegistryObject<Item>> expected = List.of(
                ModItems.CANNABIS_LEAF, ModItems.PIPE, ModItems.BONG, ModItems.DAB_RIG, ModItems.ROLLING_PAPER,
                ModItems.PAPER_FILTER, ModItems.EMPTY_JOINT, ModItems.GRINDER, ModItems.JOINT,
                ModItems.LEMON_HAZE_SEED, ModItems.BLUE_DREAM_SEED, ModItems.GIRL_SCOUT_COOKIES_SEED, ModItems.WHITE_WIDOW_SEED,
                ModItems.LEMON_HAZE_FRESH_NUG, ModItems.BLUE_DREAM_FRESH_NUG, ModItems.GIRL_SCOUT_COOKIES_FRESH_NUG, ModItems.WHITE_WIDOW_FRESH_NUG,
                ModItems.LEMON_HAZE_DRIED_NUG, ModItems.BLUE_DREAM_DRIED_NUG, ModItems.GIRL_SCOUT_COOKIES_DRIED_NUG, ModItems.WHITE_WIDOW_DRIED_NUG,
                ModItems.LEMON_HAZE_OIL, ModItems.BLUE_DREAM_OIL, ModItems.GIRL_SCOUT_COOKIES_OIL, ModItems.WHITE_WIDOW_OIL);
        // Only the items are compared, in order; stack counts are ignored.
        assertEquals(expected.stream().map(RegistryObject::get).toList(), tab.buildContents().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void clientSetupPutsTheCropsOnTheCutoutLayer() {
        for (RegistryObject<Block> crop : List.of(ModBlocks.LEMON_HAZE_CROP, ModBlocks.BLUE_DREAM_CROP, ModBlocks.GIRL_SCOUT_COOKIES_CROP, ModBlocks.WHITE_WIDOW_CROP)) {
            // After a client start, each crop block must map to RenderType.m_110463_.
            // ServerStartTest checks that a server start sets no layer.
            assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(crop.get()));
        }
    }
}
