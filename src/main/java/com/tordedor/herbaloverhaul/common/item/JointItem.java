/*
 * Joint that is smoked straight from either hand without a device, unlike CannabisProductItem,
 * which needs a compatible device in the off hand. Use starts through ItemUtils.m_150959_, and
 * after the 40-tick use time the finishing method applies three fixed effects. On the server it
 * also plays the cough and a second, quieter sound, and on the client it spawns smoke. It then
 * takes one joint unless the player's ability flag f_35937_ is set.
 */
package com.tordedor.herbaloverhaul.common.item;

import com.tordedor.herbaloverhaul.registry.ModSounds;

import javax.annotation.Nonnull;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Joint item - pre-rolled cannabis cigarette ready to smoke.
 * Can be used without a device.
 */
public class JointItem extends Item {
    
    /**
     * In ticks, at 20 per second; all three effects share it, as they do the amplifier below.
     */
    private static final int EFFECT_DURATION = 200; // 10 seconds
    private static final int EFFECT_AMPLIFIER = 0;
    
    public JointItem(Properties properties) {
        super(properties);
    }
    
    @Override
    public int m_8105_(@Nonnull ItemStack stack) {
        return 40; // 2 seconds
    }
    
    @Override
    public UseAnim m_6164_(@Nonnull ItemStack stack) {
        return UseAnim.BLOCK;
    }
    
    @Override
    @Nonnull
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        // There is no off-hand or cooldown check here, so a joint can be smoked from either hand
        // and sets no cooldown.
        return ItemUtils.m_150959_(level, player, hand);
    }
    
    @Override
    @Nonnull
    public ItemStack m_5922_(@Nonnull ItemStack stack, @Nonnull Level level, @Nonnull LivingEntity entity) {
        if (entity instanceof Player player) {
            if (!level.f_46443_) {
                // Apply the joint's effects
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, EFFECT_DURATION, EFFECT_AMPLIFIER));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, EFFECT_DURATION, EFFECT_AMPLIFIER));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, EFFECT_DURATION, EFFECT_AMPLIFIER));
                // Play cough sound
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                             ModSounds.COUGH.get(), SoundSource.PLAYERS, 0.7f, 1.0f);
                // Play an additional sound heard by nearby players
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                             SoundEvents.f_11784_, SoundSource.PLAYERS, 0.3f, 1.0f);
            } else {
                // Create smoke particles
                createSmokeParticles(level, player);
            }
            
            // Consume the joint
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        
        return stack;
    }
    
    /**
     * Same smoke as CannabisProductItem.createSmokeParticles, repeated here because JointItem
     * extends Item rather than that class.
     */
    private void createSmokeParticles(Level level, Player player) {
        for (int i = 0; i < 8; i++) {
            // Subtracting 0.5 centres the random value on the player and 0.3 narrows the spread,
            // so the eight puffs land close around the m_20188_ height plus 0.1.
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.3;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.3;
            // The last three arguments give each puff only an upward drift of 0.05.
            level.m_7106_(ParticleTypes.f_123777_,
                        player.m_20185_() + offsetX,
                        player.m_20188_() + 0.1,
                        player.m_20189_() + offsetZ,
                        0.0, 0.05, 0.0);
        }
    }
}
