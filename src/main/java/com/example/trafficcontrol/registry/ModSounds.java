/*
 * Registers the two bell sound events. Each event's id is "trafficcontrol" plus the name given to
 * register, so it matches that entry's own registry name.
 */
package com.example.trafficcontrol.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.f_256840_, "trafficcontrol");

    public static final RegistryObject<SoundEvent> BELL_SAFETRAN = register("bell_safetran");
    public static final RegistryObject<SoundEvent> BELL_WCH = register("bell_wch");

    private static RegistryObject<SoundEvent> register(String name) {
        // The same name string is used for both the registry entry and the sound's location.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("trafficcontrol", name)));
    }
}
