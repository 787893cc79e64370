package com.tordedor.herbaloverhaul.common.item;

import com.tordedor.herbaloverhaul.registry.ModSounds;

import javax.annotation.Nonnull;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Cannabis product item that requires a smoking device to consume.
 * Effects: Applied when used with a compatible smoking device in the off-hand.
 */
public abstract class CannabisProductItem extends Item {
    /**
     * Device use reads these values through the getters and scales them. Use through this class
     * applies them unscaled.
     */
    private final MobEffect effect;
    private final int effectAmplifier;
    /**
     * In ticks, at 20 ticks per second. Dried nugs and oils read their duration from the config
     * instead, and keep this one only for a strain the config has no key for.
     */
    private final int effectDuration;
    private final String strain; // Strain name
    
    public CannabisProductItem(Properties properties, MobEffect effect, int effectAmplifier, int effectDuration, String strain) {
        super(properties);
        this.effect = effect;
        this.effectAmplifier = effectAmplifier;
        this.effectDuration = effectDuration;
        this.strain = strain;
    }
    
    public MobEffect getEffect() {
        return effect;
    }
    
    public int getEffectAmplifier() {
        return effectAmplifier;
    }
    
    public int getEffectDuration() {
        return effectDuration;
    }
    
    public String getStrain() {
        return strain;
    }
    
    /**
     * The one of the four configured durations that matches this product's strain, or the duration
     * it was built with for a strain the config has no key for.
     */
    protected int strainDuration(ForgeConfigSpec.IntValue lemonHaze, ForgeConfigSpec.IntValue blueDream,
                                 ForgeConfigSpec.IntValue girlScoutCookies, ForgeConfigSpec.IntValue whiteWidow) {
        return switch (strain) {
            case "lemon_haze" -> lemonHaze.get();
            case "blue_dream" -> blueDream.get();
            case "girl_scout_cookies" -> girlScoutCookies.get();
            case "white_widow" -> whiteWidow.get();
            default -> effectDuration;
        };
    }
    
    @Override
    public int m_8105_(@Nonnull ItemStack stack) {
        return 20; // 1 second
    }
    
    @Override
    public UseAnim m_6164_(@Nonnull ItemStack stack) {
        return UseAnim.BLOCK;
    }
    
    @Override
    @Nonnull
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack productStack = player.m_21120_(hand);
        ItemStack offhandStack = player.m_21206_();
        
        // Check if off-hand has a valid smoking device
        if (isValidSmokingDevice(offhandStack)) {
            // Start consuming the product
            return ItemUtils.m_150959_(level, player, hand);
        }
        
        // No compatible off-hand smoking device - play feedback sound
        if (!level.f_46443_) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                         SoundEvents.f_11937_, SoundSource.PLAYERS, 0.5f, 1.0f); // Can't smoke without device
        }
        
        return InteractionResultHolder.m_19100_(productStack);
    }
    
    @Override
    @Nonnull
    public ItemStack m_5922_(@Nonnull ItemStack stack, @Nonnull Level level, @Nonnull LivingEntity entity) {
        // Non-player entities get nothing and keep the whole stack.
        if (entity instanceof Player player) {
            // Both sides shrink the stack unless the f_35937_ flag is set. Only the server branch
            // applies the effect and sounds.
            if (!level.f_46443_) {
                // Apply the product's effect
                player.m_7292_(new MobEffectInstance(effect, getEffectDuration(), effectAmplifier));
                
                // Play smoking sound
                playConsumptionSound(level, player);
                
                // Play an additional sound heard by nearby players
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                             SoundEvents.f_11784_, SoundSource.PLAYERS, 0.3f, 1.0f);
            } else {
                // Client-side particle effects
                createSmokeParticles(level, player);
            }
            
            // Consume the item
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        
        return stack;
    }
    
    /**
     * Check if the item is a valid smoking device for this product
     */
    protected boolean isValidSmokingDevice(ItemStack stack) {
        // Empty and non-device off-hand stacks fail here.
        if (!(stack.m_41720_() instanceof ISmokingDevice device)) {
            return false;
        }
        
        SmokingDeviceType deviceType = device.getDeviceType();
        // Compatibility comes from this product's canBeConsumedWith, not the device's canSmoke.
        // The two must be kept matching.
        return canBeConsumedWith(deviceType);
    }
    
    /**
     * Override this to specify which devices can consume this product
     */
    protected abstract boolean canBeConsumedWith(SmokingDeviceType deviceType);
    
    /**
     * Play consumption sound based on off-hand smoking device
     */
    protected void playConsumptionSound(Level level, Player player) {
        ItemStack offhandStack = player.m_21206_();
        // If the off hand no longer holds a device when consumption finishes, no device sound
        // plays.
        if (offhandStack.m_41720_() instanceof ISmokingDevice device) {
            SmokingDeviceType deviceType = device.getDeviceType();
            // Every non-pipe type, including any added later, gets the bong sound.
            if (deviceType == SmokingDeviceType.PIPE) {
                // Pipe - single cough
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                             ModSounds.COUGH.get(), SoundSource.PLAYERS, 0.7f, 1.0f);
            } else {
                // Bong or Dab Rig - bong ripping sound
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                             ModSounds.BONG_RIP.get(), SoundSource.PLAYERS, 0.7f, 1.0f);
            }
        }
    }
    
    /**
     * Create smoke particle effects
     */
    protected void createSmokeParticles(Level level, Player player) {
        // Create smoke particles around player's head
        for (int i = 0; i < 8; i++) {
            // A value of 0 or 1 from m_188500_ gives offsets of -0.15 or 0.15.
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.3;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.3;
            level.m_7106_(ParticleTypes.f_123777_,
                        player.m_20185_() + offsetX,
                        player.m_20188_() + 0.1,
                        player.m_20189_() + offsetZ,
                        0.0, 0.05, 0.0);
        }
    }
}
