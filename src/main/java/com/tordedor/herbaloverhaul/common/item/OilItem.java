package com.tordedor.herbaloverhaul.common.item;

import com.tordedor.herbaloverhaul.config.HerbalOverhaulConfig;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

/**
 * Cannabis Oil/Concentrate - Smokable ONLY in bongs and dab rigs (NOT pipes)
 */
public class OilItem extends CannabisProductItem {
    
    public OilItem(Item.Properties properties, MobEffect effect, int effectAmplifier, int effectDuration, String strain) {
        super(properties, effect, effectAmplifier, effectDuration, strain);
    }
    
    /**
     * The strain's oil duration from the COMMON config.
     */
    @Override
    public int getEffectDuration() {
        HerbalOverhaulConfig.StrainDurationConfig config = HerbalOverhaulConfig.STRAIN_DURATION_CONFIG;
        return strainDuration(config.lemonHazeOilDuration, config.blueDreamOilDuration, config.girlScoutCookiesOilDuration, config.whiteWidowOilDuration);
    }
    
    /**
     * Keep in step with ISmokingDevice.canSmoke for BONG and DAB_RIG. Device use checks canSmoke,
     * while product use checks this method.
     */
    @Override
    protected boolean canBeConsumedWith(SmokingDeviceType deviceType) {
        // Oils can be smoked in bongs and dab rigs
        // NOT pipes
        return deviceType == SmokingDeviceType.BONG || deviceType == SmokingDeviceType.DAB_RIG;
    }
}
