package com.tordedor.herbaloverhaul.common.item;

import net.minecraft.world.item.ItemStack;

/**
 * Interface for smokeable devices (Pipe, Bong, Dab Rig)
 */
public interface ISmokeableDevice {
    /**
     * Get the type of smokeable device
     */
    SmokingDeviceType getDeviceType();
    
    /**
     * Check if this device can smoke a specific item
     */
    default boolean canSmoke(ItemStack stack) {
        // Empty and non-product stacks are rejected before the device type matters.
        if (!(stack.m_41720_() instanceof CannabisProductItem product)) {
            return false;
        }
        // This switch expression must cover every SmokingDeviceType. Adding a constant stops it
        // compiling until a case is added.
        return switch (getDeviceType()) {
            case PIPE -> product instanceof DriedNugItem;
            case BONG -> true; // Bongs support all cannabis products
            case DAB_RIG -> product instanceof OilItem;
        };
    }
    
    /**
     * Get the smoking/using sound for this device
     */
    String getSmokingSound();
}
