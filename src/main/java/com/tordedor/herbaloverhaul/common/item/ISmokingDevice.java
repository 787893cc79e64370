package com.tordedor.herbaloverhaul.common.item;

import net.minecraft.world.item.ItemStack;

/**
 * Interface for smoking devices (Pipe, Bong, Dab Rig)
 */
public interface ISmokingDevice {
    /**
     * Get the type of smoking device
     */
    SmokingDeviceType getDeviceType();

    /**
     * Same rules as ISmokeableDevice.canSmoke. SmokingDeviceItem and its subclasses use this
     * version.
     */
    default boolean canSmoke(ItemStack stack) {
        // Check if the device can smoke the given stack
        if (stack.m_41720_() instanceof CannabisProductItem product) {
            if (getDeviceType() == SmokingDeviceType.PIPE) {
                return product instanceof DriedNugItem;
            } else if (getDeviceType() == SmokingDeviceType.BONG) {
                return true;
            } else if (getDeviceType() == SmokingDeviceType.DAB_RIG) {
                return product instanceof OilItem;
            }
        }
        // A device type with no branch, or a null type, falls through to false.
        return false;
    }
}
