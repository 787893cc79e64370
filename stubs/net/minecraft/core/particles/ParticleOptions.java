// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleOptions, not the real type.
package net.minecraft.core.particles;

public class ParticleOptions {
}
