/*
 * Registers two sound events, cough and bong_rip, through a deferred register. A helper builds the
 * ResourceLocation from HerbalOverhaul.MODID and the name and registers it under that same name,
 * so the registry id and the sound's own id always match.
 */
package com.tordedor.herbaloverhaul.registry;

import com.tordedor.herbaloverhaul.HerbalOverhaul;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, HerbalOverhaul.MODID);

    public static final RegistryObject<SoundEvent> COUGH = registerSoundEvent("cough");
    public static final RegistryObject<SoundEvent> BONG_RIP = registerSoundEvent("bong_rip");

    /**
     * The id is built once, outside the supplier, and the lambda captures it. The SoundEvent is
     * created only when the register fires.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = new ResourceLocation(HerbalOverhaul.MODID, name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }
}
