// Stand-in for the host.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
		if (AttributeSupplier.DEFAULTS.putIfAbsent(type, attributes) != null)
			throw new IllegalStateException("Duplicate attributes for an entity type");
	}
}
