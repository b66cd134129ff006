// Stand-in for the host.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;

public abstract class LivingDamageEvent extends LivingEvent {
	protected LivingDamageEvent(LivingEntity entity) {
		super(entity);
	}

	/**
	 * This stub keeps only the final amount, while NeoForge's Post also gives the damage source
	 * and the original damage.
	 */
	public static class Post extends LivingDamageEvent {
		private final float newDamage;

		public Post(LivingEntity entity, float newDamage) {
			super(entity);
			this.newDamage = newDamage;
		}

		public float getNewDamage() {
			return newDamage;
		}
	}
}
