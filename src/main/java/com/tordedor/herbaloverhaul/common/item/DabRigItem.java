package com.tordedor.herbaloverhaul.common.item;

import com.tordedor.herbaloverhaul.registry.ModSounds;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Dab Rig - Most potent smoking device, for oils.
 * Doubles effect duration and raises the amplifier by one.
 * Can only consume oils (not raw cannabis products).
 */
public class DabRigItem extends SmokingDeviceItem {
    
    /**
     * Doubles the duration, so 150 ticks becomes 300. Together with the +1 below, an amplifier-0
     * product applies at amplifier 1.
     */
    private static final float POTENCY_MULTIPLIER = 2.0f; // 2x potency
    
    public DabRigItem(Item.Properties properties) {
        super(properties, SmokingDeviceType.DAB_RIG);
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack dabRigStack = player.m_21120_(hand);
        
        // Check common hand requirements
        InteractionResultHolder<ItemStack> handCheck = checkHandRequirements(level, player, hand, dabRigStack);
        if (handCheck != null) {
            return handCheck;
        }
        
        // Check for oil product in main hand (only oils, not nugs)
        ItemStack mainHandStack = player.m_21120_(InteractionHand.MAIN_HAND);
        // The OilItem check repeats what a dab rig's canSmoke already requires. The cast below
        // holds because OilItem extends CannabisProductItem.
        if (canSmoke(mainHandStack) && mainHandStack.m_41720_() instanceof OilItem) {
            // Effect, consumption and cooldown happen only here. The client plays the sound at
            // volume 1.0 and pitch 0.6, against the bong's 0.8 and 0.8.
            if (!level.f_46443_) {
                // Apply potion effect with enhancement (2x duration, +1 amplifier)
                CannabisProductItem product = (CannabisProductItem) mainHandStack.m_41720_();
                int enhancedDuration = (int) (product.getEffectDuration() * POTENCY_MULTIPLIER);
                // There is no upper bound. An amplifier of Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                int enhancedAmplifier = product.getEffectAmplifier() + 1;
                player.m_7292_(new MobEffectInstance(product.getEffect(), enhancedDuration, enhancedAmplifier));
                
                // Consume the oil
                mainHandStack.m_41774_(1);
                
                // Apply cooldown
                applyCooldown(player, dabRigStack);
            } else {
                // Client - play dab rig sound (louder than bong)
                level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                             ModSounds.BONG_RIP.get(), SoundSource.PLAYERS, 1.0f, 0.6f); // Lower pitch
            }
            
            return InteractionResultHolder.m_19090_(dabRigStack);
        }
        
        // Nugs and empty main hands end here, with the rig stack unchanged.
        return InteractionResultHolder.m_19098_(dabRigStack);
    }
    
    @Override
    public void m_7373_(@Nonnull ItemStack stack, @Nullable Level level, @Nonnull List<Component> tooltip, @Nonnull TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.herbaloverhaul.smoking_device"));
        tooltip.add(Component.m_237115_("tooltip.herbaloverhaul.dab_rig_instructions"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
