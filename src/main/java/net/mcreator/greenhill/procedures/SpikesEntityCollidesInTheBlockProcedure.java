/*
 * Handles an entity touching spikes, on the server only. On a fresh contact it deals 5 generic
 * damage and pushes the entity away. A game-time stamp in the entity's persistent data records the
 * last tick of contact, so touching across consecutive ticks counts as one contact.
 */
package net.mcreator.greenhill.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class SpikesEntityCollidesInTheBlockProcedure {
	private static final String LAST_SPIKE_CONTACT = "GreenHillLastSpikeContact";
	private static final long CONTACT_RESET_TICKS = 2L;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || entity.level().isClientSide())
			return;

		long gameTime = entity.level().getGameTime();
		CompoundTag data = entity.getPersistentData();
		// Tag type 4 is a long. A contact is new if no stamp exists or more than 2 ticks have
		// passed. For example, with the last touch at tick 100, tick 103 hurts, while tick 102
		// only refreshes the stamp.
		boolean newContact = !data.contains(LAST_SPIKE_CONTACT, 4) || gameTime - data.getLong(LAST_SPIKE_CONTACT) > CONTACT_RESET_TICKS;
		// The stamp is refreshed even during a continuing contact, so an entity touching every
		// tick is hurt again only after breaking contact for over 2 ticks.
		data.putLong(LAST_SPIKE_CONTACT, gameTime);

		if (!newContact)
			return;

		entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 5);
		// This is the direction from the given coordinates to the entity, and only its horizontal
		// parts are used, alongside a fixed upward push of 0.3. If the entity stands exactly at
		// that point, normalize yields a zero vector and only the upward push remains.
		Vec3 away = entity.position().subtract(new Vec3(x, y, z)).normalize();
		entity.push(away.x, 0.3, away.z);
	}
}
