// Stand-in for the host.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.*;

public class AttributeInstance {
	private final double baseValue;
	private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(double baseValue) {
		this.baseValue = baseValue;
	}

	public void addTransientModifier(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied: " + modifier.id());
	}

	public void removeModifier(ResourceLocation id) {
		modifiers.remove(id);
	}

	// Every ADD_MULTIPLIED_TOTAL modifier multiplies the value by one plus its amount.
	public double getValue() {
		double value = baseValue;
		for (AttributeModifier modifier : modifiers.values())
			value *= 1.0D + modifier.amount();
		// Nothing clamps the result here; the game limits it to the attribute's range.
		return value;
	}
}
