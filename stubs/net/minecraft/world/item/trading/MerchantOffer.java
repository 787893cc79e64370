// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.trading.MerchantOffer, not the real class.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/** The player pays getCostA and receives getResult. */
public record MerchantOffer(ItemStack getCostA, ItemStack getResult, int getMaxUses, int getXp, float getPriceMultiplier) {
}
