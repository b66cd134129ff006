// Stand-in for the host.
package net.minecraft.world.effect;

import net.minecraft.core.*;

// A duration of -1 never runs out.
public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getAmplifier() {
		return amplifier;
	}
}
