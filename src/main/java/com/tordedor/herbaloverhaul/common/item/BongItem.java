/*
 * Bong device held in the off hand that smokes any cannabis product from the main hand at a longer
 * duration. It first passes the shared off-hand check in SmokingDeviceItem, then
 * ISmokingDevice.canSmoke, which for BONG accepts every CannabisProductItem. The server branch
 * scales the duration, applies the effect, takes one item and starts the shared 30-tick cooldown.
 * The client branch only plays the rip sound, and both branches return the same result.
 */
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
 * Bong - smoking device that extends the duration of the smoked product's effect.
 */
public class BongItem extends SmokingDeviceItem {
    
    /**
     * Duration factor only; the amplifier stays as the product gives it, unlike the dab rig, which
     * also adds one.
     */
    private static final float POTENCY_MULTIPLIER = 1.5f;
    
    public BongItem(Item.Properties properties) {
        super(properties, SmokingDeviceType.BONG);
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack bongStack = player.m_21120_(hand);
        
        // Check common hand requirements
        InteractionResultHolder<ItemStack> handCheck = checkHandRequirements(level, player, hand, bongStack);
        if (handCheck != null) {
            return handCheck;
        }
        
        // Check for cannabis product in main hand
        ItemStack mainHandStack = player.m_21120_(InteractionHand.MAIN_HAND);
        if (canSmoke(mainHandStack)) {
            if (!level.f_46443_) {
                // Apply potion effect with extended duration
                CannabisProductItem product = (CannabisProductItem) mainHandStack.m_41720_();
                // The cast truncates: a 600-tick duration gives 900, while 3 ticks gives 4.5 and
                // becomes 4. The base comes from the product's getEffectDuration, which dried nugs
                // and oils read from the config.
                int enhancedDuration = (int) (product.getEffectDuration() * POTENCY_MULTIPLIER);
                player.m_7292_(new MobEffectInstance(product.getEffect(), enhancedDuration, product.getEffectAmplifier()));
                
                // Consume the cannabis product
                mainHandStack.m_41774_(1);
                
                // Apply cooldown
                applyCooldown(player, bongStack);
            } else {
                // Client - play bong rip sound
                level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                             ModSounds.BONG_RIP.get(), SoundSource.PLAYERS, 0.8f, 0.8f);
            }
            
            return InteractionResultHolder.m_19090_(bongStack);
        }
        
        // Reached when the main hand holds nothing the bong can smoke; nothing is consumed and no
        // cooldown starts.
        return InteractionResultHolder.m_19098_(bongStack);
    }
    
    @Override
    public void m_7373_(@Nonnull ItemStack stack, @Nullable Level level, @Nonnull List<Component> tooltip, @Nonnull TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.herbaloverhaul.smoking_device"));
        tooltip.add(Component.m_237115_("tooltip.herbaloverhaul.bong_instructions"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
