/*
 * Registers the mod's sonic speed mob effect under the green_hill namespace through a deferred
 * register, which only takes effect once it is attached to the mod event bus.
 */
package net.mcreator.greenhill;

import net.mcreator.greenhill.effect.SonicSpeedMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GreenHillCustomEffects
{
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "green_hill");

	public static final DeferredHolder<MobEffect, SonicSpeedMobEffect> SONIC_SPEED = REGISTRY.register("sonic_speed", SonicSpeedMobEffect::new);

	private GreenHillCustomEffects()
	{
	}
}
