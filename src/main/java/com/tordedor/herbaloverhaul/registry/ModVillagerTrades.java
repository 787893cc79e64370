/*
 * Adds extra level-one trades to one villager profession through Forge's trade event. The handler
 * acts only for VillagerProfession.f_35590_ and appends eight listings to that profession's table.
 * Two private ItemListing classes hold fixed stack sizes, use limits and experience values. Each
 * turns these into a MerchantOffer when a villager gets that listing. The two classes differ only
 * in which stack the player gives and which one they receive.
 */
package com.tordedor.herbaloverhaul.registry;

import com.tordedor.herbaloverhaul.HerbalOverhaul;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge registers the static handler below on the event bus for this mod id.
 */
@Mod.EventBusSubscriber(modid = HerbalOverhaul.MODID)
public class ModVillagerTrades {

    @SubscribeEvent
    public static void onVillagerTradesEvent(VillagerTradesEvent event) {
        // Other professions' trade tables are left unchanged.
        if (event.getType() == VillagerProfession.f_35590_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // Key 1 holds the novice-level listings, so these offers can appear as soon as a
            // villager takes the profession.
            List<VillagerTrades.ItemListing> level1Trades = trades.get(1);

            // Selling item drops for Emeralds
            level1Trades.add(new SellItemForEmeraldsTrade(ModItems.LEMON_HAZE_DRIED_NUG.get(), 9, 1, 16, 2));
            level1Trades.add(new SellItemForEmeraldsTrade(ModItems.BLUE_DREAM_DRIED_NUG.get(), 9, 1, 16, 2));
            level1Trades.add(new SellItemForEmeraldsTrade(ModItems.GIRL_SCOUT_COOKIES_DRIED_NUG.get(), 9, 1, 16, 2));
            level1Trades.add(new SellItemForEmeraldsTrade(ModItems.WHITE_WIDOW_DRIED_NUG.get(), 9, 1, 16, 2));

            // Buying items for Emeralds
            level1Trades.add(new BuyItemWithEmeraldsTrade(ModItems.LEMON_HAZE_OIL.get(), 8, 1, 12, 5));
            level1Trades.add(new BuyItemWithEmeraldsTrade(ModItems.BLUE_DREAM_OIL.get(), 8, 1, 12, 5));
            level1Trades.add(new BuyItemWithEmeraldsTrade(ModItems.GIRL_SCOUT_COOKIES_OIL.get(), 8, 1, 12, 5));
            level1Trades.add(new BuyItemWithEmeraldsTrade(ModItems.WHITE_WIDOW_OIL.get(), 8, 1, 12, 5));
        }
    }

    /**
     * The player hands over a stack of a mod item and receives Items.f_42616_. With the arguments
     * above, 9 dried nugs give 1, usable 16 times, granting 2 experience.
     */
    private static class SellItemForEmeraldsTrade implements VillagerTrades.ItemListing {
        private final Item itemToSell;
        private final int itemCount;
        private final int emeraldCount;
        private final int maxUses;
        private final int xpValue;
        private final float priceMultiplier;

        public SellItemForEmeraldsTrade(Item itemToSell, int itemCount, int emeraldCount, int maxUses, int xpValue) {
            this.itemToSell = itemToSell;
            this.itemCount = itemCount;
            this.emeraldCount = emeraldCount;
            this.maxUses = maxUses;
            this.xpValue = xpValue;
            // The multiplier is the same fixed value for every instance. The game multiplies its
            // demand and reputation price changes to the first cost stack by this factor.
            this.priceMultiplier = 0.05F;
        }

        /**
         * The trader and random source are ignored, so every villager offered this listing gets
         * the same offer.
         */
        @Override
        public MerchantOffer m_213663_(@Nonnull Entity trader, @Nonnull RandomSource rand) {
            ItemStack soldItem = new ItemStack(this.itemToSell, this.itemCount);
            ItemStack payment = new ItemStack(Items.f_42616_, this.emeraldCount);
            // MerchantOffer takes the cost first and the result second, so the mod item is what
            // the player pays.
            return new MerchantOffer(soldItem, payment, this.maxUses, this.xpValue, this.priceMultiplier);
        }
    }

    /**
     * This class mirrors the one above: the player pays Items.f_42616_ and receives the mod item,
     * for example 8 for 1 oil, 12 uses, 5 experience.
     */
    private static class BuyItemWithEmeraldsTrade implements VillagerTrades.ItemListing {
        private final Item itemToBuy;
        private final int emeraldCount;
        private final int itemCount;
        private final int maxUses;
        private final int xpValue;
        private final float priceMultiplier;

        public BuyItemWithEmeraldsTrade(Item itemToBuy, int emeraldCount, int itemCount, int maxUses, int xpValue) {
            this.itemToBuy = itemToBuy;
            this.emeraldCount = emeraldCount;
            this.itemCount = itemCount;
            this.maxUses = maxUses;
            this.xpValue = xpValue;
            this.priceMultiplier = 0.05F;
        }

        @Override
        public MerchantOffer m_213663_(@Nonnull Entity trader, @Nonnull RandomSource rand) {
            ItemStack payment = new ItemStack(Items.f_42616_, this.emeraldCount);
            ItemStack buyingItem = new ItemStack(this.itemToBuy, this.itemCount);
            // Here the payment stack is passed as the cost, the reverse of the order used by the
            // selling trade.
            return new MerchantOffer(payment, buyingItem, this.maxUses, this.xpValue, this.priceMultiplier);
        }
    }
}
