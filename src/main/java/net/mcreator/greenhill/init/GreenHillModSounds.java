/*
 * Registers three sound events in the green_hill namespace: a spring bounce, a ring drop and a
 * ring collect. Each holder's id matches the location given to its SoundEvent, and that location
 * is the key a sounds.json entry must use.
 */
package net.mcreator.greenhill.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GreenHillModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "green_hill");
	/**
	 * Variable-range events have no fixed hearing distance; their range grows with the volume they
	 * are played at. For example, volume 2 doubles the default 16-block range to 32.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SPRING_BOUNCE = REGISTRY.register("spring_bounce", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("green_hill", "spring_bounce")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RING_DROP = REGISTRY.register("ring_drop", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("green_hill", "ring_drop")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RING_COLLECT = REGISTRY.register("ring_collect", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("green_hill", "ring_collect")));
}
