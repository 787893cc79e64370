// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.SoundType, not the real class.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56758_ = new SoundType();
}
