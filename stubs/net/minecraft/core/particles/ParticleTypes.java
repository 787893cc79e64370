// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleTypes, not the real class.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123777_ = new ParticleOptions();
}
