// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffectInstance, not the real class.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect getEffect, int getDuration, int getAmplifier) {
}
