/*
 * Declares the ring and portal entity types in a deferred entity-type register for green_hill.
 * Each holder resolves only after the register is attached to the mod bus and registration has
 * run.
 */
package net.mcreator.greenhill;

import net.mcreator.greenhill.entity.GreenHillPortalEntity;
import net.mcreator.greenhill.entity.GreenHillRingEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GreenHillCustomEntities
{
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "green_hill");

	/**
	 * Rings are 0.8-block cubes tracked within 8 chunks, and their position is re-sent every 20
	 * ticks.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GreenHillRingEntity>> RING = REGISTRY.register("ring",
			() -> EntityType.Builder.of(GreenHillRingEntity::new, MobCategory.MISC)
					.sized(0.8F, 0.8F)
					.clientTrackingRange(8)
					.updateInterval(20)
					.build("green_hill:ring"));

	/**
	 * The portal is 3.2 blocks wide, tracked to 12 chunks and re-synced every tick.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GreenHillPortalEntity>> PORTAL = REGISTRY.register("green_hill_portal",
			() -> EntityType.Builder.of(GreenHillPortalEntity::new, MobCategory.MISC)
					.sized(3.2F, 3.2F)
					.clientTrackingRange(12)
					.updateInterval(1)
					.build("green_hill:green_hill_portal"));

	private GreenHillCustomEntities()
	{
	}
}
