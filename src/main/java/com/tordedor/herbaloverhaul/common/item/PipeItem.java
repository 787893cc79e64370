/*
 * Pipe device held in the off hand that smokes only dried nugs from the main hand and applies the
 * product's effect without scaling. It takes the same path as the bong and dab rig: first the
 * shared off-hand check, then ISmokingDevice.canSmoke, which for PIPE accepts only DriedNugItem.
 * The server branch applies the effect, takes one nug and starts the 30-tick cooldown. The client
 * branch plays BONG_RIP at volume 0.5.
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
 * Smoking Pipe - Basic smoking device for dried cannabis nugs.
 */
public class PipeItem extends SmokingDeviceItem {
    
    public PipeItem(Item.Properties properties) {
        super(properties, SmokingDeviceType.PIPE);
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack pipeStack = player.m_21120_(hand);

        
        // Check common hand requirements
        InteractionResultHolder<ItemStack> handCheck = checkHandRequirements(level, player, hand, pipeStack);
        // A non-null result means the pipe was used from the main hand; the server has already
        // shown the off-hand-only message.
        if (handCheck != null) {
            return handCheck;
        }
        
        // Check for cannabis product in main hand
        ItemStack mainHandStack = player.m_21120_(InteractionHand.MAIN_HAND);
        // An oil in the main hand fails here, so the call falls through to the final return with
        // nothing consumed.
        if (canSmoke(mainHandStack)) {
            if (!level.f_46443_) {
                // Apply the product's potion effect unchanged
                CannabisProductItem product = (CannabisProductItem) mainHandStack.m_41720_();
                // The product's duration unscaled: the baseline the bong (1.5x) and dab rig (2x, +1)
                // scale from.
                player.m_7292_(new MobEffectInstance(product.getEffect(), product.getEffectDuration(), product.getEffectAmplifier()));
                
                // Consume the cannabis product
                mainHandStack.m_41774_(1);
                
                // Apply cooldown
                applyCooldown(player, pipeStack);
            } else {
                // Client - play smoking sound
                level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                             ModSounds.BONG_RIP.get(), SoundSource.PLAYERS, 0.5f, 1.0f);
            }
            
            // Both sides return this same result after a successful smoke; only the work inside
            // the branch differs.
            return InteractionResultHolder.m_19090_(pipeStack);
        }
        
        return InteractionResultHolder.m_19098_(pipeStack);
    }
    
    @Override
    public void m_7373_(@Nonnull ItemStack stack, @Nullable Level level, @Nonnull List<Component> tooltip, @Nonnull TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.herbaloverhaul.smoking_device"));
        tooltip.add(Component.m_237115_("tooltip.herbaloverhaul.pipe_instructions"));
        super.m_7373_(stack, level, tooltip, flag);
    }

}
