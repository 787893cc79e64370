package com.tordedor.herbaloverhaul.common.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Base class for all smoking devices (Pipe, Bong, Dab Rig).
 * Provides common functionality: off-hand requirement and cooldowns.
 */
public abstract class SmokingDeviceItem extends Item implements ISmokingDevice {
    
    /**
     * Fixed at construction. It decides canSmoke here and which sound CannabisProductItem plays.
     */
    private final SmokingDeviceType deviceType;
    
    // Cooldown in ticks (20 ticks = 1 second)
    protected static final int USE_COOLDOWN = 30; // Unified 1.5s cooldown for all devices
    
    /**
     * applyCooldown sets the cooldown on this item, so each device item cools down separately.
     */
    public SmokingDeviceItem(Properties properties, SmokingDeviceType deviceType) {
        super(properties);
        this.deviceType = deviceType;
    }
    
    @Override
    public SmokingDeviceType getDeviceType() {
        return deviceType;
    }
    
    /**
     * Apply cooldown to player after using the device
     */
    protected void applyCooldown(Player player, ItemStack itemStack) {
        // Same cooldown for all devices
        player.m_36335_().m_41524_(this, USE_COOLDOWN);
    }
    
    /**
     * Common validation logic for all smoking devices
     * Returns the result if validation fails, null if validation passes
     */
    protected InteractionResultHolder<ItemStack> checkHandRequirements(Level level, Player player, InteractionHand hand, ItemStack stack) {
        // Devices must be in off-hand
        if (hand != InteractionHand.OFF_HAND) {
            // The message is sent only from the server; the result is returned on both sides.
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("message.herbaloverhaul.smoking_device_offhand_only"), true);
            }
            // A main-hand device is rejected before the product is ever looked at.
            return InteractionResultHolder.m_19100_(stack);
        }
        
        // Null means passed. Callers must test for null before going on.
        return null; // Validation passed
    }
}
