/*
 * Grinder that stays in the crafting grid: the two Forge crafting-remainder hooks report a
 * remainder for every stack and hand back the stack's m_41777_ result in place of the used
 * grinder.
 */
package com.tordedor.herbaloverhaul.common.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Grinder item that is kept in the crafting grid after use.
 */
public class GrinderItem extends Item {
    
    public GrinderItem(Properties properties) {
        super(properties);
    }
    
    @Override
    public void m_7373_(@Nonnull ItemStack stack, @Nullable Level level, @Nonnull List<Component> tooltip, @Nonnull TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.herbaloverhaul.grinder"));
        super.m_7373_(stack, level, tooltip, flag);
    }
    
    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        // Returning true for any stack means every recipe that uses a grinder leaves one behind.
        return true; // Keep grinder after crafting
    }
    
    @Override
    @Nonnull
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return stack.m_41777_(); // Return the grinder
    }
}
