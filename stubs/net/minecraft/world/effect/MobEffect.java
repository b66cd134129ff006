// Stand-in for the host.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class MobEffect {
	private final List<Modifier> modifiers = new ArrayList<>();

	/**
	 * Category and colour are dropped here; the game keeps both.
	 */
	protected MobEffect(MobEffectCategory category, int color) {
	}

	public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
		modifiers.add(new Modifier(attribute, id, amount, operation));
		return this;
	}

	public Component getDisplayName() {
		return Component.translatable("effect." + BuiltInRegistries.MOB_EFFECT.getKey(this).toString().replace(':', '.'));
	}

	// Each amplifier level adds the modifier's amount once more.
	public void addAttributeModifiers(LivingEntity entity, int amplifier) {
		for (Modifier modifier : modifiers) {
			AttributeInstance instance = entity.getAttribute(modifier.attribute());
			if (instance != null)
				instance.addTransientModifier(new AttributeModifier(modifier.id(), modifier.amount() * (amplifier + 1), modifier.operation()));
		}
	}

	public void removeAttributeModifiers(LivingEntity entity) {
		for (Modifier modifier : modifiers) {
			AttributeInstance instance = entity.getAttribute(modifier.attribute());
			if (instance != null)
				instance.removeModifier(modifier.id());
		}
	}

	private record Modifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
	}
}
