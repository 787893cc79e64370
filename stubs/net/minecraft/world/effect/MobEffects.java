// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffects, not the real class.
package net.minecraft.world.effect;

/**
 * These effects hold only a name, with no category or colour.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19598_ = new MobEffect("haste");
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance");
    public static final MobEffect f_19611_ = new MobEffect("night_vision");
}
