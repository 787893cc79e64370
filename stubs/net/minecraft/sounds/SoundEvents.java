// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundEvents, not the real class.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11784_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "smoking"));
    public static final SoundEvent f_11937_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "cannot_use"));
}
