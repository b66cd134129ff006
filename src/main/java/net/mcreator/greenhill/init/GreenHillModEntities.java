/*
 * Registers the Moto Bug entity type under green_hill and, when the mod bus asks for entity
 * attributes, supplies its attribute set built from MotoBugEntity.
 */
package net.mcreator.greenhill.init;

import net.mcreator.greenhill.entity.MotoBugEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Mob types of the "green_hill" namespace; a living entity type needs its attributes registered
 * here too, or the host refuses to create it.
 */
@EventBusSubscriber(modid = "green_hill", bus = EventBusSubscriber.Bus.MOD)
public class GreenHillModEntities {
	/**
	 * These entries exist only once this register is attached to the mod event bus, which
	 * GreenHillMod does in its constructor.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "green_hill");
	/**
	 * Size is 0.9 wide by 0.7 high in blocks, and the tracking range of 8 is counted in chunks.
	 * The string passed to build matches the registered id.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MotoBugEntity>> MOTO_BUG = REGISTRY.register("moto_bug",
			() -> EntityType.Builder.<MotoBugEntity>of(MotoBugEntity::new, MobCategory.MONSTER)
					.sized(0.9F, 0.7F)
					.clientTrackingRange(8)
					.build("green_hill:moto_bug"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// MOTO_BUG.get() resolves here because entity type registration has finished before this
		// event fires.
		event.put(MOTO_BUG.get(), MotoBugEntity.createAttributes().build());
	}
}
