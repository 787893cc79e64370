// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffect, not the real class.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
