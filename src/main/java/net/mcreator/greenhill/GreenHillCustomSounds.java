/*
 * Registers the ring collect and ring drop sound events under green_hill. Each event's id equals
 * its registry name, so its sound definition is looked up under that same name.
 */
package net.mcreator.greenhill;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GreenHillCustomSounds
{
	public static final DeferredRegister<SoundEvent> REGISTRY =
			DeferredRegister.create(Registries.SOUND_EVENT, "green_hill");

	/**
	 * A variable-range event has no fixed hearing distance; how far it carries scales with the
	 * volume it is played at.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> RING_COLLECT = REGISTRY.register(
			"ring_collect",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("green_hill", "ring_collect")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RING_DROP = REGISTRY.register(
			"ring_drop",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("green_hill", "ring_drop")));

	private GreenHillCustomSounds()
	{
	}
}
