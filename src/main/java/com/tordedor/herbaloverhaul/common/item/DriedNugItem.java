package com.tordedor.herbaloverhaul.common.item;

import com.tordedor.herbaloverhaul.config.HerbalOverhaulConfig;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

/**
 * Dried Cannabis Nug - Smokable in pipes and bongs (NOT dab rigs)
 */
public class DriedNugItem extends CannabisProductItem {
    
    public DriedNugItem(Item.Properties properties, MobEffect effect, int effectAmplifier, int effectDuration, String strain) {
        super(properties, effect, effectAmplifier, effectDuration, strain);
    }
    
    /**
     * The strain's dried nug duration from the COMMON config.
     */
    @Override
    public int getEffectDuration() {
        HerbalOverhaulConfig.StrainDurationConfig config = HerbalOverhaulConfig.STRAIN_DURATION_CONFIG;
        return strainDuration(config.lemonHazeDuration, config.blueDreamDuration, config.girlScoutCookiesDuration, config.whiteWidowDuration);
    }
    
    /**
     * Keep in step with ISmokingDevice.canSmoke for PIPE and BONG. Device use checks canSmoke,
     * while product use checks this method.
     */
    @Override
    protected boolean canBeConsumedWith(SmokingDeviceType deviceType) {
        // Dried nugs can be smoked in pipes and bongs
        // NOT dab rigs (oils only)
        return deviceType == SmokingDeviceType.PIPE || deviceType == SmokingDeviceType.BONG;
    }
}
