package com.tordedor.herbaloverhaul.common.item;

/**
 * Enum defining different types of smoking devices.
 * Used to determine which products can be smoked and what effects are applied.
 */
public enum SmokingDeviceType {
    /**
     * A new constant breaks the ISmokeableDevice switch and makes ISmokingDevice.canSmoke return
     * false for it.
     */
    PIPE,    // Compatible with Dried Nug only
    BONG,    // Compatible with all cannabis products
    DAB_RIG  // Compatible with Oil only
}
